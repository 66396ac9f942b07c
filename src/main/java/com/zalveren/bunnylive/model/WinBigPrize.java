/*
 * Parses a binary prize broadcast in its constructor into sender id, receiver id, gift id and an
 * animation URL, then exposes them read-only.
 */
package com.zalveren.bunnylive.model;

import com.zalveren.bunnylive.util.ByteUtil;

/**
 * 广播消息本人的巨幸运中奖信息
 */
public class WinBigPrize {

    private int fromIDx;//送礼用户ID
    private int toIDx;//接受收送礼
    private int giftID;//礼物ID
    private String animUrl;//动画链接

    /**
     * Three ints are read at offsets 0, 4 and 8, then ByteUtil.getString reads from offset 12 with
     * 128 as its last argument.
     */
    public WinBigPrize(byte[] data) {
        fromIDx = ByteUtil.copyIntFromByte(data, 0);
        toIDx = ByteUtil.copyIntFromByte(data, 4);
        giftID = ByteUtil.copyIntFromByte(data, 8);
        animUrl = ByteUtil.getString(data, 12, 128);
    }

    public int getFromIDx() {
        return fromIDx;
    }

    public int getToIDx() {
        return toIDx;
    }

    public int getGiftID() {
        return giftID;
    }

    public String getAnimUrl() {
        return animUrl;
    }

}
