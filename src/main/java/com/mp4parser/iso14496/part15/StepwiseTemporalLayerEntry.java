/*
 * Sample group entry of type "stsa" with no payload: parse reads nothing and get returns an empty
 * buffer, so every instance is equal.
 */
package com.mp4parser.iso14496.part15;

import com.googlecode.mp4parser.boxes.mp4.samplegrouping.GroupEntry;

import java.nio.ByteBuffer;

public class StepwiseTemporalLayerEntry extends GroupEntry {
    public StepwiseTemporalLayerEntry() {
    }

    public String getType() {
        return "stsa";
    }

    public void parse(ByteBuffer byteBuffer) {
    }

    public ByteBuffer get() {
        return ByteBuffer.allocate(0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        // The exact class check returns false for subclasses.
        if (o == null || StepwiseTemporalLayerEntry.class != o.getClass()) { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed hash agrees with equals.
        return 37;
    }
}
