/*
 * fillBuffer decodes an 84-byte record. fromIdx is at offset 0 and the 64-byte name at 4. The ints
 * fromLevel, fromGradeLevel, sex and lastTime follow at 68 (4+64), 72, 76 and 80. The fields stay
 * 0 or null until it runs.
 */
package com.zalveren.bunnylive.model;

import com.zalveren.bunnylive.util.ByteUtil;
import com.zalveren.bunnylive.util.StringUtil;

public class FireworkFirecracker {

    private int fromIdx, fromLevel, fromGradeLevel, sex, lastTime;
    private String fromName;

    public void fillBuffer(byte[] data) {
        fromIdx = ByteUtil.copyIntFromByte(data, 0);
        // The name is read before the remaining ints, matching its place in the layout.
        // StringUtil.filterEmptyChar processes it before it is stored.
        fromName = StringUtil.filterEmptyChar(ByteUtil.getString(data, 4, 64));
        fromLevel = ByteUtil.copyIntFromByte(data, 68);
        fromGradeLevel = ByteUtil.copyIntFromByte(data, 72);
        sex = ByteUtil.copyIntFromByte(data, 76);
        lastTime = ByteUtil.copyIntFromByte(data, 80);
    }

    public int getFromGradeLevel() {
        return fromGradeLevel;
    }

    public int getFromIdx() {
        return fromIdx;
    }

    public int getFromLevel() {
        return fromLevel;
    }

    public String getFromName() {
        return fromName;
    }

    public int getLastTime() {
        return lastTime;
    }

    public int getSex() {
        return sex;
    }
}
