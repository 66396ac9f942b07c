/*
 * Parses a renewal message from a raw byte array into fixed fields. Six 4-byte ints sit at offsets
 * 0 to 20, followed by a 64-byte gift URL string at offset 24, so the layout spans 88 bytes.
 */
package com.zalveren.bunnylive.model.phone;

import com.zalveren.bunnylive.util.ByteUtil;

/**
 * 续费
 */

public class CallRenew {


    private int userIdx;
    private int starIdx;
    private int itemId;
    private int minutes;
    private int count;
    private long coin;
    private String giftUrl;

    public CallRenew(byte[] data) {
        this.userIdx = ByteUtil.copyIntFromByte(data, 0);
        this.starIdx = ByteUtil.copyIntFromByte(data, 4);
        this.itemId = ByteUtil.copyIntFromByte(data, 8);
        this.minutes = ByteUtil.copyIntFromByte(data, 12);
        this.count =ByteUtil.copyIntFromByte(data,16);
        // coin is a long but is read from a 4-byte int and widened, so it holds only int-range
        // values.
        this.coin =ByteUtil.copyIntFromByte(data,20);
        this.giftUrl = ByteUtil.getString(data, 24, 64);
    }

    public int getUserIdx() {
        return userIdx;
    }

    public void setUserIdx(int userIdx) {
        this.userIdx = userIdx;
    }

    public int getStarIdx() {
        return starIdx;
    }

    public void setStarIdx(int starIdx) {
        this.starIdx = starIdx;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getCoin() {
        return coin;
    }

    public void setCoin(long coin) {
        this.coin = coin;
    }

    /**
     * giftUrl has no setter; only the byte constructor sets it.
     */
    public String getGiftUrl() {
        return giftUrl;
    }
}
