/*
 * Decodes one PK MVP entry from an 80-byte buffer: the anchor index, the contributing user's
 * index, that user's contribution coin total and a nickname. The fields stay mutable through
 * setters after decoding.
 */
package com.zalveren.bunnylive.model;

import com.zalveren.bunnylive.util.ByteUtil;
import com.zalveren.bunnylive.util.StringUtil;

import java.io.Serializable;

/**
 * PK MVP
 */
public class PkMvp implements Serializable {
    private int anchorIdx;
    private int userIdx;
    private long nContributionCoin;
    private String nickName;

    /**
     * The layout is an int at 0, an int at 4, an 8-byte long at 8 and a 64-byte name at 16, so the
     * buffer must hold at least 80 bytes. The name passes through StringUtil.filterEmptyChar, as
     * the names in PkInvite do.
     */
    public PkMvp(byte[] buf) {
        this.anchorIdx = ByteUtil.copyIntFromByte(buf, 0);
        this.userIdx = ByteUtil.copyIntFromByte(buf, 4);
        this.nContributionCoin = ByteUtil.copyLongFromByte(buf, 8);
        this.nickName = StringUtil.filterEmptyChar(ByteUtil.getString(buf, 16, 64));
    }

    public int getUserIdx() {
        return userIdx;
    }

    public void setUserIdx(int userIdx) {
        this.userIdx = userIdx;
    }

    public long getnContributionCoin() {
        return nContributionCoin;
    }

    public void setnContributionCoin(long nContributionCoin) {
        this.nContributionCoin = nContributionCoin;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getAnchorIdx() {
        return anchorIdx;
    }

    public void setAnchorIdx(int anchorIdx) {
        this.anchorIdx = anchorIdx;
    }
}
