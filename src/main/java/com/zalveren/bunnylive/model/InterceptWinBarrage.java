/*
 * Holds one gift message decoded from JSON by Gson, with the sender in a nested bean. The ids and
 * cash are read-only after parsing. The gift name and sender have setters, so code can fill or
 * replace them after decoding.
 */
package com.zalveren.bunnylive.model;

import com.google.gson.annotations.SerializedName;

public class InterceptWinBarrage {
    /**
     * Gson reads the ids and cash from all-lowercase JSON keys, so renaming these fields is safe
     * but changing the annotation strings breaks the mapping.
     */
    @SerializedName("giftid")
    private int giftId;
    @SerializedName("owncash")
    private int ownCash;
    @SerializedName("roomid")
    private int roomId;
    @SerializedName("serverid")
    private int serverId;
    /**
     * This field has no annotation, so Gson matches it by the field name itself; it stays null
     * when the JSON lacks a giftName key.
     */
    private String giftName;
    private FromUserBean fromUser;
    /**
     * There is no setter, so the multi value can only come from JSON; it is 0 when the key is
     * missing.
     */
    private int multi;

    public FromUserBean getFromUser() {
        return fromUser;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getMulti() {
        return multi;
    }

    public int getOwnCash() {
        return ownCash;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getServerId() {
        return serverId;
    }

    public void setFromUser(FromUserBean fromUser) {
        this.fromUser = fromUser;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    /**
     * Gson maps every sender field by its own name, and a missing key leaves 0 or null.
     */
    public static class FromUserBean {
        private int grade;
        private int idx;
        private int level;
        private int sex;
        private String name;
        private String photo;

        public int getGrade() {
            return grade;
        }

        public int getIdx() {
            return idx;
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

        public int getSex() {
            return sex;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public void setIdx(int idx) {
            this.idx = idx;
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

        public void setSex(int sex) {
            this.sex = sex;
        }
    }
}
