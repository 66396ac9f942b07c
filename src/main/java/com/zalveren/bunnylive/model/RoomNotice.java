/*
 * Holds four ints and three strings for Gson to map to and from JSON, with plain getters, setters
 * and a toString and no validation.
 */
package com.zalveren.bunnylive.model;

import com.google.gson.annotations.SerializedName;

public class RoomNotice {
    /**
     * Gson reads and writes this field under the JSON key "roomid"; without the annotation it
     * would use "roomId".
     */
    @SerializedName("roomid")
    private int roomId;
    /**
     * Likewise maps the lower-case JSON key "useridx" to this field.
     */
    @SerializedName("useridx")
    private int userIdx;
    /**
     * Fields without an annotation use their Java names as JSON keys; if a key is absent, an int
     * stays 0 and a string stays null.
     */
    private int level;
    private int grade;
    private String name;
    private String photo;
    private String content;

    public String getContent() {
        return content;
    }

    public int getGrade() {
        return grade;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getUserIdx() {
        return userIdx;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setUserIdx(int userIdx) {
        this.userIdx = userIdx;
    }

    @Override
    public String toString() {
        // Ints print bare while strings are wrapped in single quotes, so a null string shows as
        // 'null'.
        return "RoomNotice{" +
                "roomId=" + roomId +
                ", userIdx=" + userIdx +
                ", level=" + level +
                ", grade=" + grade +
                ", name='" + name + '\'' +
                ", photo='" + photo + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
