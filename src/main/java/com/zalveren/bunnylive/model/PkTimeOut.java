/*
 * Decodes the message for a PK link-up whose time has run out. It holds the two anchors' user
 * indexes and room ids and a re-PK flag, all read from a 20-byte buffer into mutable fields.
 */
package com.zalveren.bunnylive.model;

import com.zalveren.bunnylive.util.ByteUtil;

import java.io.Serializable;

/**
 * 连麦时长到时之后主播数据
 */
public class PkTimeOut implements Serializable {
    // 连麦发起方主播的useridx
    private int nMajorUserIdx;
    // 连麦被邀请方主播的useridx
    private int nMinorUserIdx;
    // 连麦发起方主播的roomid
    private int nMajorRoomId;
    // 连麦被邀请方主播的roomid
    private int nMinorRoomId;
    // 是否重新pk
    private int resetPk;

    /**
     * Reads five consecutive ints at offsets 0, 4, 8, 12 and 16, in the order major user, minor
     * user, major room, minor room, reset. resetPk is kept as the raw int and, unlike in PkInvite,
     * no boolean helper interprets it.
     */
    public PkTimeOut(byte[] buf) {
        this.nMajorUserIdx = ByteUtil.copyIntFromByte(buf, 0);
        this.nMinorUserIdx = ByteUtil.copyIntFromByte(buf, 4);
        this.nMajorRoomId = ByteUtil.copyIntFromByte(buf, 8);
        this.nMinorRoomId = ByteUtil.copyIntFromByte(buf, 12);
        this.resetPk = ByteUtil.copyIntFromByte(buf, 16);
    }

    public int getnMajorUserIdx() {
        return nMajorUserIdx;
    }

    public void setnMajorUserIdx(int nMajorUserIdx) {
        this.nMajorUserIdx = nMajorUserIdx;
    }

    public int getnMinorUserIdx() {
        return nMinorUserIdx;
    }

    public void setnMinorUserIdx(int nMinorUserIdx) {
        this.nMinorUserIdx = nMinorUserIdx;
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

    public int getResetPk() {
        return resetPk;
    }

    public void setResetPk(int resetPk) {
        this.resetPk = resetPk;
    }
}
