/*
 * Decodes a call-response body in one of two layouts, a full one or a short one carrying
 * nShowVideo. action stays at -1 until setAction stores a code such as ANSWER, REFUSED or HAND_UP.
 * isFromMe compares the sender with the current user.
 */
package com.zalveren.bunnylive.model.phone;

import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.util.ByteUtil;

public class PhoneResponse {

    /**
     * -1 marks that no action has been set yet, since none of the three codes uses it.
     */
    private int action = -1;

    private int fromIdx;
    private int toIdx;

    private int nRet;
    /**
     * 可观看时长剩余
     */
    private int nMinutes;
    /**
     * 可观看金币余额
     */
    private int nCash;
    /**
     * 可观看次数余额
     */
    private int nCount;
    //订单号
    private long orderId;

    private int nShowVideo;


    public final static int ANSWER = 1;
    public final static int REFUSED = 2;
    public final static int HAND_UP = 3;

    public int getnRet() {
        return nRet;
    }

    public int getFromIdx() {
        return fromIdx;
    }

    public int getToIdx() {
        return toIdx;
    }

    public int getState() {
        return state;
    }

    private int state;

    /**
     * Ints sit at offsets 0, 4, 8, 12, 16 and 20, an 8-byte long at 24 and an int at 32, so the
     * body must hold at least 36 bytes.
     */
    public PhoneResponse(byte[] body) {

        fromIdx = ByteUtil.copyIntFromByte(body, 0);
        toIdx = ByteUtil.copyIntFromByte(body, 4);
        nRet = ByteUtil.copyIntFromByte(body, 8);
        nMinutes = ByteUtil.copyIntFromByte(body, 12);
        nCash = ByteUtil.copyIntFromByte(body, 16);
        nCount = ByteUtil.copyIntFromByte(body, 20);
        orderId = ByteUtil.copyLongFromByte(body, 24);
        state = ByteUtil.copyIntFromByte(body, 32);
    }

    /**
     * Reads the same first three ints, then takes offset 12 as nShowVideo rather than nMinutes.
     * All other fields keep their defaults, so state is 0.
     */
    public PhoneResponse(byte[] body, int videoType) {
        fromIdx = ByteUtil.copyIntFromByte(body, 0);
        toIdx = ByteUtil.copyIntFromByte(body, 4);
        nRet = ByteUtil.copyIntFromByte(body, 8);
        nShowVideo = ByteUtil.copyIntFromByte(body, 12);
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public boolean isFromMe() {
        // Reads User.get() on each call, so the result follows whoever is logged in at that
        // moment.
        return fromIdx == User.get().getIdx();
    }

    public int getnMinutes() {
        return nMinutes;
    }


    public void setnMinutes(int nMinutes) {
        this.nMinutes = nMinutes;
    }

    public int getnCash() {
        return nCash;
    }

    public void setnCash(int nCash) {
        this.nCash = nCash;
    }

    public int getnCount() {
        return nCount;
    }

    public void setnCount(int nCount) {
        this.nCount = nCount;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public int getnShowVideo() {
        return nShowVideo;
    }

    public void setnShowVideo(int nShowVideo) {
        this.nShowVideo = nShowVideo;
    }
}
