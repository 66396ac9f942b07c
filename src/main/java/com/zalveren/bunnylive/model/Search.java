/*
 * Holds one user entry from a search result, mapped from JSON by Gson and then read through plain
 * getters and setters. The class does no validation and shares no state, so each value is stored
 * exactly as given. Keys absent from the JSON leave int fields at 0 and String fields null.
 */
package com.zalveren.bunnylive.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable so an instance can go through Java object serialization; every field is
 * an int or a String, and both serialize without extra work.
 */
public class Search implements Serializable {
    private int fansNum;
    private int friendNum;
    private int gender;
    /**
     * Gson reads this from the JSON key "grade", not "gradeLevel"; renaming the key without
     * updating the annotation leaves the value at 0.
     */
    @SerializedName("grade")
    private int gradeLevel;
    private int level;
    /**
     * Filled from the lowercase key "livetype"; the Java name differs only in case.
     */
    @SerializedName("livetype")
    private int liveType;
    /**
     * Mapped from "nickName" with a capital N, while the field and its accessors use "nickname".
     */
    @SerializedName("nickName")
    private String nickname;
    private int row;
    /**
     * The JSON key is the plural "signatures", but it lands in a single String named sign.
     */
    @SerializedName("signatures")
    private String sign;
    /**
     * Read from the lowercase key "smallpic" into the camel-case smallPic.
     */
    @SerializedName("smallpic")
    private String smallPic;
    private String userId;
    private int userIdx;

    public int getFansNum() {
        return this.fansNum;
    }

    public int getFriendNum() {
        return this.friendNum;
    }

    public int getGender() {
        return this.gender;
    }

    public int getGradeLevel() {
        return this.gradeLevel;
    }

    public int getLevel() {
        return this.level;
    }

    public int getLiveType() {
        return this.liveType;
    }

    public String getNickname() {
        return this.nickname;
    }

    public int getRow() {
        return this.row;
    }

    public String getSign() {
        return this.sign;
    }

    public String getSmallPic() {
        return this.smallPic;
    }

    public String getUserId() {
        return this.userId;
    }

    public int getUserIdx() {
        return this.userIdx;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public void setFriendNum(int friendNum) {
        this.friendNum = friendNum;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGradeLevel(int gradeLevel) {
        this.gradeLevel = gradeLevel;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserIdx(int userIdx) {
        this.userIdx = userIdx;
    }
}
