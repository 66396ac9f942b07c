/*
 * Holds a user's profile as parsed from JSON by Gson; each field is bound through SerializedName
 * or, if it has none, through its own name. Text fields arrive Base64-encoded and stay encoded in
 * memory. Their getters decode on every call through getDecode, while the setters store the value
 * as given, so a setter must receive encoded text for its getter to round-trip. Numeric fields
 * pass through unchanged.
 */
package com.zalveren.bunnylive.model;

import android.util.Base64;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Info视频界面的用户信息
 */

public class VideoUser implements Serializable {

    /**
     * Fields without SerializedName below, such as nickName and fansNum, bind to JSON keys spelled
     * exactly like the field.
     */
    @SerializedName("uidx")
    private int userIdx;
    @SerializedName("headphoto")
    private String headPhoto;
    @SerializedName("bgphoto")
    private String bgPhoto;
    private String nickName;
    private String signature;
    private String states;
    @SerializedName("vNum")
    private int videoNum;
    private int fansNum;
    private int followNum;
    private int zanNum;
    private int isFollow;
    private String phoneBrand;
    private int gender;
    private double longitude;
    private double latitude;


    public String getBgPhoto() {
        return getDecode(bgPhoto);
    }

    /**
     * Decodes Base64 without line-wrap flags and builds a String from the bytes with the platform
     * default charset. A null field yields an empty string rather than null, so callers need no
     * null check. Malformed Base64 makes Base64.decode throw IllegalArgumentException. Example: a
     * stored "aGk=" returns "hi".
     */
    public String getDecode(String content) {
        if (content == null)
            return "";
        return new String(Base64.decode(content, Base64.NO_WRAP));
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    public int getGender() {
        return gender;
    }

    public String getHeadPhoto() {
        return getDecode(headPhoto);
    }

    public int getIsFollow() {
        return isFollow;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getNickName() {
        return getDecode(nickName);
    }

    public String getPhoneBrand() {
        return getDecode(phoneBrand);
    }

    public String getSignature() {
        return getDecode(signature);
    }

    public String getStates() {
        return getDecode(states);
    }

    public int getUserIdx() {
        return userIdx;
    }

    public int getVideoNum() {
        return videoNum;
    }

    public int getZanNum() {
        return zanNum;
    }

    public void setBgPhoto(String bgPhoto) {
        this.bgPhoto = bgPhoto;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * Stores the argument unchanged; getHeadPhoto will Base64-decode it, so pass encoded text.
     */
    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhoneBrand(String phoneBrand) {
        this.phoneBrand = phoneBrand;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setStates(String states) {
        this.states = states;
    }

    public void setUserIdx(int userIdx) {
        this.userIdx = userIdx;
    }

    public void setVideoNum(int videoNum) {
        this.videoNum = videoNum;
    }

    public void setZanNum(int zanNum) {
        this.zanNum = zanNum;
    }


}
