/*
 * Decodes four consecutive ints from offsets 0, 4, 8 and 12 of a buffer of at least 16 bytes. It
 * exposes them through getters only, so the values cannot change after construction.
 */
package com.zalveren.bunnylive.model;

import com.zalveren.bunnylive.util.ByteUtil;

public class EventTickets {
    private int nUserIDx;
    private int nRoomID;
    private int nCount;
    private int nRet;

    public EventTickets(byte[] data) {
        nUserIDx = ByteUtil.copyIntFromByte(data, 0);
        nRoomID = ByteUtil.copyIntFromByte(data, 4);
        nCount = ByteUtil.copyIntFromByte(data, 8);
        nRet = ByteUtil.copyIntFromByte(data, 12);
    }

    public int getnUserIDx() {
        return nUserIDx;
    }

    public int getnRoomID() {
        return nRoomID;
    }

    public int getnCount() {
        return nCount;
    }

    public int getnRet() {
        return nRet;
    }
}
