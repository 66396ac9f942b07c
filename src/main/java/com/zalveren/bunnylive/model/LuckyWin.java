/*
 * Decodes a win notice from a binary buffer in its constructor; getters expose the sender index,
 * win count, gift id and receiving index, and only the win count can be replaced afterwards,
 * through its setter.
 */
package com.zalveren.bunnylive.model;

import com.zalveren.bunnylive.util.ByteUtil;

import java.io.Serializable;

/**
 * 中奖信息
 */
public class LuckyWin implements Serializable {

    private int fromUserIdx;// 送礼者Idx
    private int winCount;// 中奖倍数
    private int giftId;

    private int cash;// 中奖的金额
    private long ownCash;// 当前用户拥有的金额

    private int toUserIdx;// 收到礼物的主播

    /**
     * Each int takes four bytes and the long at 16 takes eight, so the next int sits at 24; the
     * array must cover every offset read here.
     */
    public LuckyWin(byte[] b) {
        fromUserIdx = ByteUtil.copyIntFromByte(b, 0);
        winCount = ByteUtil.copyIntFromByte(b, 4);
        giftId = ByteUtil.copyIntFromByte(b, 8);
        cash = ByteUtil.copyIntFromByte(b, 12);
        ownCash = ByteUtil.copyLongFromByte(b, 16);
        toUserIdx = ByteUtil.copyIntFromByte(b,24);
    }

    public int getFromUserIdx() {
        return fromUserIdx;
    }

    public int getWinCount() {
        return winCount;
    }

    public void setWinCount(int winCount) {
        this.winCount = winCount;
    }

    public int getGiftId() {
        return giftId;
    }

    public int getToUserIdx() {
        return toUserIdx;
    }
}
