/*
 * Gson model for a user's profile response, grouping base data, counters, family and voice-family
 * info, video album state, certification and avatar frame. @SerializedName maps JSON keys such as
 * baseInfo, otherInfo and avatarframe onto these fields, while unannotated fields use their own
 * names. UserCard reads userBase, userOther, familyInfo and userLabel from it.
 */
package com.zalveren.bunnylive.model;

import com.google.gson.annotations.SerializedName;

public class UserInfo {
    @SerializedName("baseInfo")
    private UserBase userBase;
    @SerializedName("otherInfo")
    private UserOther userOther;
    //家族信息
    private FamilyInfo familyInfo;

    private String userLabel;
    /**
     * 语音家族信息
     */
    private FamilyInfo voicefamilyinfo;
    @SerializedName("anchoralbum")
    private VideoWallStatu videoWallStatu;

    @SerializedName("certification")
    private Certificationbean certificationbean;

    //头像框
    @SerializedName("avatarframe")
    private String userFrame;

    public UserBase getUserBase() {
        return userBase;
    }

    public void setUserBase(UserBase userBase) {
        this.userBase = userBase;
    }

    public UserOther getUserOther() {
        return userOther;
    }

    public void setUserOther(UserOther userOther) {
        this.userOther = userOther;
    }

    /**
     * Filled from the key familyInfo, while voicefamilyinfo holds a second FamilyInfo of the same
     * type under its own lowercase key.
     */
    public FamilyInfo getFamilyInfo() {
        return familyInfo;
    }

    public void setFamilyInfo(FamilyInfo familyInfo) {
        this.familyInfo = familyInfo;
    }

    public String getUserLabel() {
        return userLabel;
    }

    public void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
    }

    public FamilyInfo getVoicefamilyinfo() {
        return voicefamilyinfo;
    }

    public void setVoicefamilyinfo(FamilyInfo voicefamilyinfo) {
        this.voicefamilyinfo = voicefamilyinfo;
    }

    public VideoWallStatu getVideoWallStatu() {
        return videoWallStatu;
    }

    public void setVideoWallStatu(VideoWallStatu videoWallStatu) {
        this.videoWallStatu = videoWallStatu;
    }

    public Certificationbean getCertificationbean() {
        return certificationbean;
    }

    public void setCertificationbean(Certificationbean certificationbean) {
        this.certificationbean = certificationbean;
    }

    /**
     * Returns an empty string instead of null when the avatarframe key was missing, so callers can
     * use the result without a null check.
     */
    public String getUserFrame() {
        return userFrame == null ? "" : userFrame;
    }

    public void setUserFrame(String userFrame) {
        this.userFrame = userFrame;
    }
}
