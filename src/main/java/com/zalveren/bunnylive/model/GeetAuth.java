package com.zalveren.bunnylive.model;

/**
 * What the captcha check sends with the SMS request: the phone, its area code, sendType 1 for
 * log-in/register and 2 for binding, and for binding the current user's ids.
 */
public class GeetAuth {
    private String phoneNum;
    private String globalRoam;
    private int sendType;
    private String userId;
    private int userIdx;

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getGlobalRoam() {
        return globalRoam;
    }

    public void setGlobalRoam(String globalRoam) {
        this.globalRoam = globalRoam;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getUserIdx() {
        return userIdx;
    }

    public void setUserIdx(int userIdx) {
        this.userIdx = userIdx;
    }
}
