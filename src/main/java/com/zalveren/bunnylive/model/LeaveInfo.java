/*
 * Decodes seven int fields from a binary buffer and keeps them read-only, except fromIdx, which
 * has a setter. Implementing Serializable lets the whole object be stored in an Intent or Bundle.
 */
package com.zalveren.bunnylive.model;

import com.zalveren.bunnylive.util.ByteUtil;

import java.io.Serializable;

public class LeaveInfo implements Serializable {
    private int fromIdx;
    private int anchorId;
    private int validTime;
    private int crashCount;
    private int giftCount;
    private int userCount;
    private int liveTime;

    /**
     * Reads seven consecutive ints at offsets 0 to 24 in steps of 4, so the buffer needs at least
     * 28 bytes; the order here fixes which wire field lands in which member.
     */
    public LeaveInfo(byte[] buffer) {
        fromIdx = ByteUtil.copyIntFromByte(buffer, 0);
        anchorId = ByteUtil.copyIntFromByte(buffer, 4);
        validTime = ByteUtil.copyIntFromByte(buffer, 8);
        crashCount = ByteUtil.copyIntFromByte(buffer, 12);
        giftCount = ByteUtil.copyIntFromByte(buffer, 16);
        userCount = ByteUtil.copyIntFromByte(buffer, 20);
        liveTime = ByteUtil.copyIntFromByte(buffer, 24);
    }

    public int getAnchorId() {
        return anchorId;
    }

    public int getFromIdx() {
        return fromIdx;
    }

    public void setFromIdx(int fromIdx) {
        this.fromIdx = fromIdx;
    }

    public int getCrashCount() {
        return crashCount;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public int getLiveTime() {
        return liveTime;
    }

    public int getUserCount() {
        return userCount;
    }

    public int getValidTime() {
        return validTime;
    }
}
