/*
 * Sample group entry held in a single byte: parse splits it into a 2-bit reserved field and a
 * 6-bit NAL unit type, get packs the two back into a fresh one-byte buffer, and equals, hashCode
 * and toString use only those two fields.
 */
package com.mp4parser.iso14496.part15;

import com.coremedia.iso.IsoTypeReader;
import com.coremedia.iso.IsoTypeWriter;
import com.googlecode.mp4parser.boxes.mp4.samplegrouping.GroupEntry;

import java.nio.ByteBuffer;

public class SyncSampleEntry extends GroupEntry {
    int reserved;
    int nalUnitType;

    public void parse(ByteBuffer byteBuffer) {

        int b1 = IsoTypeReader.readUInt8(byteBuffer);
        // The top two bits become reserved and the low six become the type; for the byte 0x45 that
        // gives reserved 1 and nalUnitType 5.
        reserved = (b1 & 0xC0) >> 6;
        nalUnitType = b1 & 0x3F;
    }

    public ByteBuffer get() {
        ByteBuffer result = ByteBuffer.allocate(1);
        // Rebuilds the byte by shifting reserved back over the type bits, so reserved 1 and type 5
        // give 64 + 5 = 69; the rewind then puts the position back to 0 so the caller reads that
        // byte.
        IsoTypeWriter.writeUInt8(result, (reserved << 6) + nalUnitType);
        result.rewind();
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SyncSampleEntry.class != o.getClass()) {
            return false;
        }

        SyncSampleEntry that = (SyncSampleEntry) o;

        if (nalUnitType != that.nalUnitType) {
            return false;
        }
        if (reserved != that.reserved) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = reserved;
        result = 31 * result + nalUnitType;
        return result;
    }

    @Override
    public String toString() {
        return "SyncSampleEntry{" +
                "reserved=" + reserved +
                ", nalUnitType=" + nalUnitType +
                '}';
    }

    public String getType() {
        return "sync";
    }
}
