/*
 * Describes one online anchor entry read from JSON. SerializedName maps the lowercase keys lrid,
 * roomid, serverid and useridx onto the id, roomId, serverId and userIdx fields, other fields use
 * their own names as keys, and every field has a plain getter and setter.
 */
package com.zalveren.bunnylive.model;

import com.google.gson.annotations.SerializedName;

/**
 * 在线的主播
 */
public class Online {

    /**
     * id is filled from the lrid key; the Deprecated mark does not stop it being populated, read
     * or written.
     */
    @SerializedName("lrid")
    @Deprecated
    private int id;
    @SerializedName("roomid")
    private int roomId;
    @SerializedName("serverid")
    private int serverId;
    @SerializedName("useridx")
    private int userIdx;

    private String flv;
    private String position;
    /**
     * phonetype, isOnline, isPK and isLock stay plain ints; nothing here turns them into booleans
     * or limits their values.
     */
    private int phonetype;
    private int isOnline;
    private String familyName;
    private int isPK;

    /**
     * The annotation names the same key as the field, so this field maps just as an unannotated
     * one would.
     */
    @SerializedName("isLock")
    private int isLock;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public int getUserIdx() {
        return userIdx;
    }

    public void setUserIdx(int userIdx) {
        this.userIdx = userIdx;
    }

    public String getFlv() {
        return flv;
    }

    public void setFlv(String flv) {
        this.flv = flv;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getPhonetype() {
        return phonetype;
    }

    public void setPhonetype(int phonetype) {
        this.phonetype = phonetype;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public int getIsPK() {
        return isPK;
    }

    public void setIsPK(int isPK) {
        this.isPK = isPK;
    }

    public int getIsLock() {
        return isLock;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }
}
