/*
 * fillBuffer decodes a 400-byte record. Four ints fill bytes 0–15. Then come fixed-width strings:
 * fromName is 64 bytes at 16, fromPhoto is 256 bytes at 80 (16+64) and toName is 64 bytes at 336
 * (80+256), ending at 400. All fields stay 0 or null until fillBuffer is called.
 */
package com.zalveren.bunnylive.model;

import com.zalveren.bunnylive.util.ByteUtil;
import com.zalveren.bunnylive.util.StringUtil;

public class Firework {

    private int index, pos, fromLevel, fromIdx;
    private String fromName, fromPhoto, toName;

    public void fillBuffer(byte[] data) {
        fromIdx = ByteUtil.copyIntFromByte(data, 0);
        index = ByteUtil.copyIntFromByte(data, 4);
        pos = ByteUtil.copyIntFromByte(data, 8);
        fromLevel = ByteUtil.copyIntFromByte(data, 12);
        // Only the sender name passes through StringUtil.filterEmptyChar. fromPhoto and toName
        // keep whatever ByteUtil.getString returns for their fixed-width slots.
        fromName = StringUtil.filterEmptyChar(ByteUtil.getString(data, 16, 64));
        fromPhoto = ByteUtil.getString(data, 80, 256);
        toName = ByteUtil.getString(data, 336, 64);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getFromIdx() {
        return fromIdx;
    }

    public String getFromPhoto() {
        return fromPhoto;
    }

    public int getFromLevel() {
        return fromLevel;
    }

    public void setFromLevel(int fromLevel) {
        this.fromLevel = fromLevel;
    }

    public String getFromName() {
        return fromName;
    }

    public String getToName() {
        return toName;
    }
}
