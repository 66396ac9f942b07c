/*
 * Room status event bundling a stream id and key, a star index, a room id, a gift id and count, a
 * type and a minSecod value. Every field is package-private with a public getter and setter, so
 * the event is built empty and filled field by field.
 */
package com.zalveren.bunnylive.model.event;

public class EventSetRoomStatus {

    int mRTMPID;
    /**
     * 取代
     */
    int mStarIDx;
    int roomId;
    int giftId;
    int num;
    int type;
    int minSecod;

    String rtmpKey;

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getStarIDx() {
        return mStarIDx;
    }

    /**
     * The accessor names drop the m prefix, so callers use getStarIDx and setStarIDx for mStarIDx,
     * and likewise for mRTMPID.
     */
    public void setStarIDx(int idx) {
        this.mStarIDx = idx;
    }

    public int getRTMPID() {
        return mRTMPID;
    }

    public void setRTMPID(int mRTMPID) {
        this.mRTMPID = mRTMPID;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRtmpKey() {
        return rtmpKey;
    }

    public void setRtmpKey(String rtmpKey) {
        this.rtmpKey = rtmpKey;
    }

    public int getMinSecod() {
        return minSecod;
    }

    public void setMinSecod(int minSecod) {
        this.minSecod = minSecod;
    }
}
