/*
 * Holds one room record decoded by Gson: the server, owner and room ids, the owner's profile
 * fields and a live flag. Only userIdx and roomId use lowercase JSON key names; every other field
 * is matched by its own name. All fields have setters, so callers can also build or change a room
 * by hand.
 */
package com.zalveren.bunnylive.model;

import com.google.gson.annotations.SerializedName;

/**
 * 我的房间
 */
public class LiveRoom {

    /**
     * This field has no annotation, so the JSON key must be serverId exactly; it stays 0 if the
     * key is missing.
     */
    private int serverId;
    @SerializedName("useridx")
    private int userIdx;
    @SerializedName("roomid")
    private int roomId;
    private String nickname;
    private String photo;
    private int gender;
    private int level;
    /**
     * Only 1 has a stated meaning; this class does not read the value, so callers must test for 1
     * themselves.
     */
    private int lead;//1：表示是开播中

    public int getGender() {
        return gender;
    }

    public int getLead() {
        return lead;
    }

    public int getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getServerId() {
        return serverId;
    }

    public int getUserIdx() {
        return userIdx;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setLead(int lead) {
        this.lead = lead;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setUserIdx(int userIdx) {
        this.userIdx = userIdx;
    }
}
