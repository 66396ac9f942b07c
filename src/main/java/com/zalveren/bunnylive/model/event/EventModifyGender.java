/*
 * Decodes a gender change record from a raw byte buffer into three ints, read by
 * ByteUtil.copyIntFromByte at offsets 0, 4 and 8. Setters can overwrite each decoded value
 * afterwards.
 */
package com.zalveren.bunnylive.model.event;

import com.zalveren.bunnylive.util.ByteUtil;

public class EventModifyGender {
    private int nUserIDx;    /// <用户ID
    private int nGender;    /// <用户性别
    private int nStatus;

    /**
     * This is the only constructor, so every instance starts from a decoded buffer that must reach
     * offset 8.
     */
    public EventModifyGender(byte[] data) {
        nUserIDx = ByteUtil.copyIntFromByte(data, 0);
        nGender = ByteUtil.copyIntFromByte(data, 4);
        nStatus = ByteUtil.copyIntFromByte(data, 8);
    }

    public int getnUserIDx() {
        return nUserIDx;
    }

    public void setnUserIDx(int nUserIDx) {
        this.nUserIDx = nUserIDx;
    }

    public int getnGender() {
        return nGender;
    }

    public void setnGender(int nGender) {
        this.nGender = nGender;
    }

    public int getnStatus() {
        return nStatus;
    }

    public void setnStatus(int nStatus) {
        this.nStatus = nStatus;
    }
}
