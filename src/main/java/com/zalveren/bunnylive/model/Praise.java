/*
 * Gson-mapped record of a praise on a video, with the JSON keys uidx, cDate and isread mapped onto
 * renamed fields. The text fields arrive Base64-encoded and are stored raw, and each getter
 * decodes them on every call through getDecode. Setters therefore expect encoded input, while
 * toString shows decoded text.
 */
package com.zalveren.bunnylive.model;

import android.util.Base64;

import com.google.gson.annotations.SerializedName;

public class Praise {

    @SerializedName(value = "uidx")
    private int idx;

    private int vid;

    private String nickName;

    private String comment;

    private String videoPicUrl;

    @SerializedName(value = "cDate")
    private String date;

    @SerializedName(value = "isread")
    private int isRead;

    public int getIdx() {
        return idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public String getDate() {
        return getDecode(date);
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public String getNickName() {
        return getDecode(nickName);
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getComment() {
        return getDecode(comment);
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getVideoPicUrl() {
        return getDecode(videoPicUrl);
    }

    public void setVideoPicUrl(String videoPicUrl) {
        this.videoPicUrl = videoPicUrl;
    }

    /**
     * Treats only the value 1 as read; 0, any other number, or a missing JSON key reads as unread.
     */
    public boolean isRead() {
        return isRead == 1;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    /**
     * Returns "" for null rather than decoding it. Otherwise it decodes with NO_WRAP and builds
     * the string with the platform default charset. A value that is not valid Base64 makes
     * Base64.decode throw IllegalArgumentException out of the calling getter.
     */
    private String getDecode(String s) {
        if (s == null) {
            return "";
        }
        return new String(Base64.decode(s, android.util.Base64.NO_WRAP));
    }


    /**
     * Goes through the decoding getters, so each call decodes all four text fields again and can
     * throw on bad Base64.
     */
    @Override
    public String toString() {
        return "Praise{" +
                "idx=" + idx +
                ", vid=" + vid +
                ", nickName='" + getNickName() + '\'' +
                ", comment='" + getComment() + '\'' +
                ", videoPicUrl='" + getVideoPicUrl() + '\'' +
                ", date='" + getDate() + '\'' +
                ", isRead=" + isRead +
                '}';
    }
}
