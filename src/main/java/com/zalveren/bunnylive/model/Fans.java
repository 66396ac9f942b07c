/*
 * Maps a follower record from JSON with Gson. @SerializedName binds keys such as "myname" to
 * anchorName, "hufan" to eachFans and "realuidx" to realuIdx. gender, level and myState keep their
 * field names as keys. Any key missing from the JSON leaves its int at 0.
 */
package com.zalveren.bunnylive.model;

import com.google.gson.annotations.SerializedName;

public class Fans {

    @SerializedName("useridx")
    private int userIdx;
    @SerializedName("myname")
    private String anchorName;
    private int gender;
    @SerializedName("hufan")
    private int eachFans;
    @SerializedName("smallpic")
    private String smallPic;
    @SerializedName("bigpic")
    private String bigPic;

    private int level;
    @SerializedName("grade")
    private int gradeLevel;
    @SerializedName("realuidx")
    private int realuIdx;
    private int myState;

    public int getEachFans() {
        return eachFans;
    }

    public void setEachFans(int eachFans) {
        this.eachFans = eachFans;
    }

    /**
     * A level of 0, which is also what a missing key gives, is reported as 1. For example, stored
     * 0 returns 1 and stored 5 returns 5. getGradeLevel applies the same rule.
     */
    public int getLevel() {
        return level == 0 ? 1 : level;
    }

    public int getGradeLevel() {
        return gradeLevel == 0 ? 1 : gradeLevel;
    }

    public int getRealuIdx() {
        return realuIdx;
    }

    public int getMyState() {
        return myState;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public int getUserIdx() {
        return userIdx;
    }

    public String getSmallPic() {
        return smallPic;
    }

    public String getBigPic() {
        return bigPic;
    }

    /**
     * True only for gender 1. A value of 0, including a missing key, or any other value gives
     * false.
     */
    public boolean isBoy() {
        return gender == 1;
    }
}
