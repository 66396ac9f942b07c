/*
 * Serializable event carrying room data: a gift id and count, an expiry, a room id, a star index,
 * and two URL strings. It is built with the default constructor and filled through setters.
 */
package com.zalveren.bunnylive.model.event;

import java.io.Serializable;

/**
 * HomeMode的接受直播价格事件
 */
public class EventRoomPrice implements Serializable {

    /**
     * 直播价格
     */
    private int giftid;
    private int num;
    /**
     * Package-private, unlike its neighbours. It is still part of the serialized state and has its
     * own getter and setter.
     */
    int expired;
    private int roomid;
    private int nStarIDx;


    /**
     * 背景直播教学视频
     */
    private String videoUrl;


    /**
     * 背景豪华房的预览照
     */
    private String photoUrl;


    public int getGiftid() {
        return giftid;
    }

    public void setGiftid(int giftid) {
        this.giftid = giftid;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getRoomid() {
        return roomid;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }

    public int getnStarIDx() {
        return nStarIDx;
    }

    public void setnStarIDx(int nStarIDx) {
        this.nStarIDx = nStarIDx;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public int getExpired() {
        return expired;
    }

    public void setExpired(int expired) {
        this.expired = expired;
    }
}
