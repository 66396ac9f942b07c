/*
 * Gson model for the counters and status part of a user profile, reached through UserInfo's
 * otherInfo key. Annotated fields take JSON keys that differ from their names, for example
 * sendgift into consume and hufan into eachFans, and the rest use their own names. UserCard copies
 * fan, friend, area, level, consumption, cat food, sign and star values from it. Missing keys
 * leave ints and longs at 0 and strings null.
 */
package com.zalveren.bunnylive.model;

import com.google.gson.annotations.SerializedName;

public class UserOther {

    @SerializedName("friendnum")
    private int friendNum;
    @SerializedName("fansnum")
    private int fansNum;

    /**
     * Feeds UserCard's areaId, and a response without areaid leaves it 0.
     */
    @SerializedName("areaid")
    private int areaId;

    //主播等级
    private int anchorLevel;
    //主播标志
    private int anchorType;

    /**
     * Gift spending is read from sendgift and held as a long, as is catFood, while the other
     * counters here are ints.
     */
    @SerializedName("sendgift")
    private long consume;
    @SerializedName("catfood")
    private long catFood;
    /**
     * isSign, like isFollow below, is a plain int flag read from a key of the same name, and
     * UserCard passes it through unchanged.
     */
    private int isSign;
    @SerializedName("starlevel")
    private int starLevel;
    @SerializedName("owncash")
    private int ownCash;
    /**
     * Has a setter, so it can be changed locally after deserialization without another response.
     */
    private int isFollow;
    @SerializedName("duration")
    private int duration;

    @SerializedName("hufan")
    private int eachFans;
    /**
     * Gson matches keys case-sensitively, so the capitalised VotesNum and Medal keys must match
     * the response exactly.
     */
    @SerializedName("VotesNum")
    private int votusNum;
    @SerializedName("Medal")
    private String medal;

    private int vipExpirationDate;

    private String nation;

    private String nationFlag;

    public int getAnchorLevel() {
        return anchorLevel;
    }

    public void setAnchorLevel(int anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getNationFlag() {
        return nationFlag;
    }

    public void setNationFlag(String nationFlag) {
        this.nationFlag = nationFlag;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(int starLevel) {
        this.starLevel = starLevel;
    }

    public int getOwnCash() {
        return ownCash;
    }

    public void setOwnCash(int ownCash) {
        this.ownCash = ownCash;
    }

    public int getFriendNum() {
        return friendNum;
    }

    public void setFriendNum(int friendNum) {
        this.friendNum = friendNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getEachFans() {
        return eachFans;
    }

    public void setEachFans(int eachFans) {
        this.eachFans = eachFans;
    }

    public long getConsume() {
        return consume;
    }

    public void setConsume(long consume) {
        this.consume = consume;
    }

    public long getCatFood() {
        return catFood;
    }

    public void setCatFood(long catFood) {
        this.catFood = catFood;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getVipExpirationDate() {
        return vipExpirationDate;
    }

    public void setVipExpirationDate(int vipExpirationDate) {
        this.vipExpirationDate = vipExpirationDate;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    /**
     * anchorType has a getter but no setter, so apart from deserialization nothing in this class
     * assigns it.
     */
    public int getAnchorType() {
        return anchorType;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getVotusNum() {
        return votusNum;
    }

    public void setVotusNum(int votusNum) {
        this.votusNum = votusNum;
    }

    public String getMedal() {
        return medal;
    }

    public void setMedal(String medal) {
        this.medal = medal;
    }
}
