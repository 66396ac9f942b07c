/*
 * Decodes a record of three ints about a split red packet claim: package id at offset 0, claiming
 * user at 4 and result code at 8, each read by ByteUtil.copyIntFromByte.
 */
package com.zalveren.bunnylive.model;

import com.zalveren.bunnylive.util.ByteUtil;

public class SplitPackInviteRedInfo {

    private int nRet;//0：抢到；1：已被抢完；2：上限；3：非法
    private int nPkgID;
    private int nUserIDx;//谁抢到的

    public SplitPackInviteRedInfo() {
    }

    /**
     * The byte order differs from the field declaration order, and temp needs at least 12 bytes.
     */
    public SplitPackInviteRedInfo(byte[] temp){
        nPkgID = ByteUtil.copyIntFromByte(temp, 0);
        nUserIDx = ByteUtil.copyIntFromByte(temp, 4);
        nRet = ByteUtil.copyIntFromByte(temp, 8);
    }

    public int getnPkgID() {
        return nPkgID;
    }

    public int getnUserIDx() {
        return nUserIDx;
    }

    public int getnRet() {
        return nRet;
    }
}
