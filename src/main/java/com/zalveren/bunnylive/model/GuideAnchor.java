/*
 * A Serializable record of one anchor: level, nickname, photo, sex, room, server, an flv string
 * and several status values. Gson maps these through lower-case keys such as useridx, roomid and
 * phonetype. The record also carries a position string and a selected flag. Each field has a plain
 * getter and setter, and nothing checks its value.
 */
package com.zalveren.bunnylive.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GuideAnchor implements Serializable{
    private int anchorLevel; //主播等级

    @SerializedName("nickname")
    private String nickName;
    private String photo;
    private int sex;
    @SerializedName("allnum")
    private int allNum;          //总数
    @SerializedName("roomid")
    private int roomId;
    @SerializedName("serverid")
    private int serverId;
    /**
     * The JSON key new is a Java keyword, so it maps to the field newest.
     */
    @SerializedName("new")
    private int newest;
    @SerializedName("useridx")
    private int userIdx;

    private String flv;

    @SerializedName("starlevel")
    private int starLevel;

    /**
     * 连麦状态
     */
    private int lianMaiStatus;

    @SerializedName("phonetype")
    private int phoneType;

    //自定义定位信息
    private String position;

    /**
     * Starts true when the object is built with the no-argument constructor, so a new anchor
     * counts as selected until setSelected(false) is called. Gson keeps this default when it uses
     * that constructor and the JSON has no selected key.
     */
    private boolean selected=true;

    /**
     * Kept as a raw int taken from the source data.
     */
    private int isOnline;//是否显示在线


    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getAnchorLevel() {
        return anchorLevel;
    }

    public void setAnchorLevel(int anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(int starLevel) {
        this.starLevel = starLevel;
    }

    public int getAllNum() {
        return allNum;
    }

    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }

    public int getNewest() {
        return newest;
    }

    public void setNewest(int newest) {
        this.newest = newest;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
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

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getLianMaiStatus() {
        return lianMaiStatus;
    }

    public void setLianMaiStatus(int lianMaiStatus) {
        this.lianMaiStatus = lianMaiStatus;
    }

    public int getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(int phoneType) {
        this.phoneType = phoneType;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }
}
