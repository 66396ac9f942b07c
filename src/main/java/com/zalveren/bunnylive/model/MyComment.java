/*
 * Carries one comment record whose text fields arrive Base64-encoded. SerializedName maps JSON
 * keys onto the fields, setters store the encoded text as given, and each text getter decodes it
 * again on every call through getDecode. Numeric ids and flags are returned as stored, except the
 * read flag, which is turned into a boolean.
 */
package com.zalveren.bunnylive.model;

import android.util.Base64;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 我的评论
 */
public class MyComment implements Serializable {

    private int cid;
    @SerializedName("uidx")
    private int idx;
    private int vid;
    private String nickName;
    private String comment;
    private String videoPicUrl;
    @SerializedName("cDate")
    private String date;
    private int identify;
    @SerializedName("isread")
    private int isRead;
    @SerializedName("replycomment")
    private String replyComment;
    @SerializedName("headphoto")
    private String headPhoto;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public int getIdx() {
        return idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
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

    public String getDate() {
        return getDecode(date);
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHeadPhoto() {
        return getDecode(headPhoto);
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public int getIdentify() {
        return identify;
    }

    public void setIdentify(int identify) {
        this.identify = identify;
    }

    /**
     * True only when the stored value is 1; 0 and any other number read as false.
     */
    public boolean isRead() {
        return isRead == 1;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getVideoPicUrl() {
        return getDecode(videoPicUrl);
    }

    public void setVideoPicUrl(String videoPicUrl) {
        this.videoPicUrl = videoPicUrl;
    }

    public String getReplyComment() {
        return getDecode(replyComment);
    }

    public void setReplyComment(String replyComment) {
        this.replyComment = replyComment;
    }

    /**
     * Null gives an empty string and skips decoding; otherwise the text is Base64-decoded with
     * NO_WRAP and the bytes become a String in the platform default charset. Example: "aGk="
     * returns "hi". Text that is not valid Base64 makes Base64.decode throw
     * IllegalArgumentException, which reaches whoever called the getter.
     */
    private String getDecode(String s) {
        if (s == null) {
            return "";
        }
        return new String(Base64.decode(s, Base64.NO_WRAP));
    }

    /**
     * Calls the decoding getters, so the output shows decoded text and can throw on the same bad
     * input; the labels follow the JSON key names, not the field names.
     */
    @Override
    public String toString() {
        return "MyComment{" +
                "cid=" + cid +
                ", uidx=" + idx +
                ", vid=" + vid +
                ", nickName='" + getNickName() + '\'' +
                ", comment='" + getComment() + '\'' +
                ", videoPicUrl='" + getVideoPicUrl() + '\'' +
                ", cDate='" + getDate() + '\'' +
                ", identify=" + identify +
                ", isread=" + isRead +
                ", replycomment='" + getReplyComment() + '\'' +
                ", headphoto='" + getHeadPhoto() + '\'' +
                '}';
    }
}
