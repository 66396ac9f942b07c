/*
 * Sample group entry of type "tsas" that carries no data: parse leaves the buffer untouched and
 * get yields zero bytes, so instances differ only by class.
 */
package com.mp4parser.iso14496.part15;

import com.googlecode.mp4parser.boxes.mp4.samplegrouping.GroupEntry;

import java.nio.ByteBuffer;

public class TemporalSubLayerSampleGroup extends GroupEntry {

    public TemporalSubLayerSampleGroup() {
    }

    public String getType() {
        return "tsas";
    }

    public void parse(ByteBuffer byteBuffer) {
    }

    public ByteBuffer get() {
        return ByteBuffer.allocate(0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        // Without fields to compare, a class match alone decides equality.
        if (o == null || TemporalSubLayerSampleGroup.class != o.getClass()) { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps equal instances in one hash bucket.
        return 41;
    }
}
