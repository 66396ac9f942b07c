/*
 * Decodes a PK coin update from a fixed binary layout in its constructor. Values come in major and
 * minor pairs: user index, room id, server id, coin and ExCoin count. After them come the
 * remaining time, nCurrentuseridx and a session id. Every field can be replaced through its setter
 * after decoding, and nothing validates or re-encodes the new values.
 */
package com.zalveren.bunnylive.model;

import com.zalveren.bunnylive.util.ByteUtil;

public class PkCoin {

    private int nMajorIdx;
    private int nMinorIdx;
    private int nMajorRoomId;
    private int nMinorRoomId;
    private int nMajorServerId;
    private int nMinorServerId;
    private long nMajorCoin;
    private long nMinorCoin;
    private long nMajorExCoin;
    private long nMinorExCoin;
    private int nRemainTime;
    private int nCurrentuseridx;
    private long nSessionid;

    /**
     * The caller must pass an array that covers every offset read, the last being the long at 64;
     * no length check runs before the ByteUtil calls.
     */
    public PkCoin(byte[] b) {
        // Six ints come first, four bytes apart, with major before minor in each pair: 0 and 4 for
        // user indexes, 8 and 12 for rooms, 16 and 20 for servers.
        nMajorIdx = ByteUtil.copyIntFromByte(b, 0);
        nMinorIdx = ByteUtil.copyIntFromByte(b, 4);
        nMajorRoomId = ByteUtil.copyIntFromByte(b, 8);
        nMinorRoomId = ByteUtil.copyIntFromByte(b, 12);
        nMajorServerId = ByteUtil.copyIntFromByte(b, 16);
        nMinorServerId = ByteUtil.copyIntFromByte(b, 20);
        // From 24 the coin values are longs, so the offsets step by eight: 24, 32, 40, 48.
        nMajorCoin = ByteUtil.copyLongFromByte(b, 24);
        nMinorCoin = ByteUtil.copyLongFromByte(b, 32);
        nMajorExCoin = ByteUtil.copyLongFromByte(b, 40);
        nMinorExCoin = ByteUtil.copyLongFromByte(b, 48);
        // After the last long at 48, ints resume at 56 and 60, and the session id long sits at 64.
        nRemainTime = ByteUtil.copyIntFromByte(b, 56);
        nCurrentuseridx = ByteUtil.copyIntFromByte(b, 60);
        nSessionid = ByteUtil.copyLongFromByte(b, 64);
    }

    public int getnMajorIdx() {
        return nMajorIdx;
    }

    public void setnMajorIdx(int nMajorIdx) {
        this.nMajorIdx = nMajorIdx;
    }

    public int getnMinorIdx() {
        return nMinorIdx;
    }

    public void setnMinorIdx(int nMinorIdx) {
        this.nMinorIdx = nMinorIdx;
    }

    public int getnMajorRoomId() {
        return nMajorRoomId;
    }

    public void setnMajorRoomId(int nMajorRoomId) {
        this.nMajorRoomId = nMajorRoomId;
    }

    public int getnMinorRoomId() {
        return nMinorRoomId;
    }

    public void setnMinorRoomId(int nMinorRoomId) {
        this.nMinorRoomId = nMinorRoomId;
    }

    public int getnMajorServerId() {
        return nMajorServerId;
    }

    public void setnMajorServerId(int nMajorServerId) {
        this.nMajorServerId = nMajorServerId;
    }

    public int getnMinorServerId() {
        return nMinorServerId;
    }

    public void setnMinorServerId(int nMinorServerId) {
        this.nMinorServerId = nMinorServerId;
    }

    public long getnMajorCoin() {
        return nMajorCoin;
    }

    public void setnMajorCoin(long nMajorCoin) {
        this.nMajorCoin = nMajorCoin;
    }

    public long getnMinorCoin() {
        return nMinorCoin;
    }

    public void setnMinorCoin(long nMinorCoin) {
        this.nMinorCoin = nMinorCoin;
    }

    public long getnMajorExCoin() {
        return nMajorExCoin;
    }

    public void setnMajorExCoin(long nMajorExCoin) {
        this.nMajorExCoin = nMajorExCoin;
    }

    public long getnMinorExCoin() {
        return nMinorExCoin;
    }

    public void setnMinorExCoin(long nMinorExCoin) {
        this.nMinorExCoin = nMinorExCoin;
    }

    public int getnRemainTime() {
        return nRemainTime;
    }

    public void setnRemainTime(int nRemainTime) {
        this.nRemainTime = nRemainTime;
    }

    public int getnCurrentuseridx() {
        return nCurrentuseridx;
    }

    public void setnCurrentuseridx(int nCurrentuseridx) {
        this.nCurrentuseridx = nCurrentuseridx;
    }

    public long getnSessionid() {
        return nSessionid;
    }

    public void setnSessionid(long nSessionid) {
        this.nSessionid = nSessionid;
    }
}
