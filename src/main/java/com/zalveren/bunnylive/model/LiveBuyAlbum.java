/*
 * Decodes an album purchase message into a buyer index, a star index, an album id and a return
 * code, each of which can also be changed afterwards.
 */
package com.zalveren.bunnylive.model;

import com.zalveren.bunnylive.util.ByteUtil;

public class LiveBuyAlbum {

    private int userIdx;
    private int starIdx;
    private int albumId;
    private int ret;

    /**
     * Reads four ints at offsets 0, 4, 8 and 12, so the buffer must hold at least 16 bytes.
     */
    public LiveBuyAlbum(byte[] buffer) {
        userIdx = ByteUtil.copyIntFromByte(buffer, 0);
        starIdx = ByteUtil.copyIntFromByte(buffer, 4);
        albumId = ByteUtil.copyIntFromByte(buffer, 8);
        ret = ByteUtil.copyIntFromByte(buffer, 12);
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

    public int getAlbumId() {
        return albumId;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
