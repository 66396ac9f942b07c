/*
 * Gson model for a user's public profile, mapping server keys such as useridx, myname, signatures
 * and grade onto fields; userId, gender and level have no annotation and match keys by field name.
 * The name and signature getters clean the stored text before returning it.
 */
package com.zalveren.bunnylive.model;

import com.google.gson.annotations.SerializedName;
import com.zalveren.bunnylive.util.StringUtil;

public class UserBase {

    @SerializedName("useridx")
    private int userIdx;
    @SerializedName("realuidx")
    private int realuIdx;
    private String userId;

    private int gender, level;
    @SerializedName("myname")
    private String anchorName;

    @SerializedName("signatures")
    private String sign;
    @SerializedName("smallpic")
    private String smallPic;
    @SerializedName("bigpic")
    private String bigPic;
    @SerializedName("grade")
    private int gradeLevel;

    @SerializedName("curexp")
    private int curExp;
    @SerializedName("gps")
    private String gps;

    public int getUserIdx() {
        return userIdx;
    }

    public void setUserIdx(int userIdx) {
        this.userIdx = userIdx;
    }

    public int getRealuIdx() {
        return realuIdx;
    }

    public void setRealuIdx(int realuIdx) {
        this.realuIdx = realuIdx;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * Writes both filtered results back into the field, so the raw server value is lost after the
     * first call and later calls filter text that is already filtered; filterInvalidString runs
     * before filterEmptyChar.
     */
    public String getAnchorName() {
        anchorName = StringUtil.filterInvalidString(anchorName);
        return anchorName = StringUtil.filterEmptyChar(anchorName);
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    /**
     * Also stores the filtered text back into sign, so a value passed to setSign stays raw only
     * until the first read.
     */
    public String getSign() {
        sign = StringUtil.filterInvalidString(sign);
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSmallPic() {
        return smallPic;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    public String getBigPic() {
        return bigPic;
    }

    public void setBigPic(String bigPic) {
        this.bigPic = bigPic;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getGradeLevel() {
        return gradeLevel;
    }

    public void setGradeLevel(int gradeLevel) {
        this.gradeLevel = gradeLevel;
    }

    public int getCurExp() {
        return curExp;
    }

    public void setCurExp(int curExp) {
        this.curExp = curExp;
    }

    /**
     * The getter and setter are named getgPs and setgPs; Gson uses the field and the "gps" key,
     * not these method names.
     */
    public String getgPs() {
        return gps;
    }

    public void setgPs(String gps) {
        this.gps = gps;
    }
}
