/*
 * Holds one comment record whose text fields are kept as Base64 strings and decoded on read.
 * Setters store values as given, and each String getter passes its field through getDecode on
 * every call. A null field therefore reads as "", and a value that is not valid Base64 throws when
 * it is read, not when it is set. Numeric and coordinate fields pass through unchanged.
 */
package com.zalveren.bunnylive.model;

import android.util.Base64;

public class Comment {

    private int cid;

    private int uidx;

    private int buidx;

    private int identify;


    private double latitude;

    private double longitude;

    private String nickName;

    private String comment;

    private String cDate;

    private String headphoto;

    private String bnickName;

    /**
     * Like the other String getters, this decodes again on each call and returns a new String,
     * because the decoded value is not cached.
     */
    public String getBnickName() {
        return getDecode(bnickName);
    }

    public int getBuidx() {
        return buidx;
    }

    public String getCDate() {
        return getDecode(cDate);
    }

    public int getCid() {
        return cid;
    }

    public String getComment() {
        return getDecode(comment);
    }

    /**
     * Uses NO_WRAP flags. A null argument gives "", and input that is not valid Base64 throws
     * IllegalArgumentException. The bytes become text in the platform default
     * charset.
     */
    public String getDecode(String str) {
        if (str == null) {
            return "";
        }
        return new String(Base64.decode(str, Base64.NO_WRAP));
    }

    public String getHeadphoto() {
        return getDecode(headphoto);
    }

    public int getIdentify() {
        return identify;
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

    public int getUidx() {
        return uidx;
    }

    /**
     * Expects Base64 text, because getBnickName decodes it. Plain text set here is not encoded, so
     * reading it back may throw or give different text.
     */
    public void setBnickName(String bnickName) {
        this.bnickName = bnickName;
    }

    public void setBuidx(int buidx) {
        this.buidx = buidx;
    }

    public void setCDate(String cDate) {
        this.cDate = cDate;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setHeadphoto(String headphoto) {
        this.headphoto = headphoto;
    }

    public void setIdentify(int identify) {
        this.identify = identify;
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

    public void setUidx(int uidx) {
        this.uidx = uidx;
    }
}
