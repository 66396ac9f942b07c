/*
 * Decodes an invitation message from a binary buffer into a sender index, a receiver index, an
 * invite type and a result.
 */
package com.zalveren.bunnylive.model;

import com.zalveren.bunnylive.util.ByteUtil;

public class InviteInfo {

    private int fromIdx;
    private int toIdx;
    private int inviteType;
    private int result;

    /**
     * Reads four ints at byte offsets 0, 4, 8 and 12, so the buffer needs at least 16 bytes.
     */
    public InviteInfo(byte[] buffer) {
        fromIdx = ByteUtil.copyIntFromByte(buffer, 0);
        toIdx = ByteUtil.copyIntFromByte(buffer, 4);
        inviteType = ByteUtil.copyIntFromByte(buffer, 8);
        result = ByteUtil.copyIntFromByte(buffer, 12);
    }

    public int getFromIdx() {
        return fromIdx;
    }

    public int getToIdx() {
        return toIdx;
    }

    public int getInviteType() {
        return inviteType;
    }

    public int getResult() {
        return result;
    }
}
