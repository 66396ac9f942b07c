/*
 * Decodes a fixed binary record through ByteUtil. Four ints sit at offsets 0, 4, 8 and 12, and a
 * long follows at 16, so the buffer must hold at least 24 bytes. The setters let decoded values be
 * overwritten afterwards.
 */
package com.zalveren.bunnylive.model;

import com.zalveren.bunnylive.util.ByteUtil;

public class EndPk {

    private int nFromUserIdx;
    private int nToUserIdx;
    private int nToRoomId;
    private int nStatus;
    private long nOrderId;

    public EndPk(byte[] bytes) {
        nFromUserIdx = ByteUtil.copyIntFromByte(bytes, 0);
        nToUserIdx = ByteUtil.copyIntFromByte(bytes, 4);
        nToRoomId = ByteUtil.copyIntFromByte(bytes, 8);
        nStatus = ByteUtil.copyIntFromByte(bytes, 12);
        nOrderId = ByteUtil.copyLongFromByte(bytes, 16);
    }

    public int getnFromUserIdx() {
        return nFromUserIdx;
    }

    public void setnFromUserIdx(int nFromUserIdx) {
        this.nFromUserIdx = nFromUserIdx;
    }

    public int getnToUserIdx() {
        return nToUserIdx;
    }

    public void setnToUserIdx(int nToUserIdx) {
        this.nToUserIdx = nToUserIdx;
    }

    public int getnToRoomId() {
        return nToRoomId;
    }

    public void setnToRoomId(int nToRoomId) {
        this.nToRoomId = nToRoomId;
    }

    /**
     * Returns a boolean although the field is an int and setnStatus takes an int. Only 1 gives
     * true, so 0, 2 or any other value reads as false.
     */
    public boolean getnStatus() {
        return nStatus == 1;
    }

    public void setnStatus(int nStatus) {
        this.nStatus = nStatus;
    }

    public long getnOrderId() {
        return nOrderId;
    }

    public void setnOrderId(long nOrderId) {
        this.nOrderId = nOrderId;
    }
}
