package com.zalveren.bunnylive.model;

import com.google.gson.annotations.SerializedName;

/**
 * Payload of a follow-win broadcast read from JSON. It uses the keys of InterceptWinBarrage:
 * "giftid" and "owncash", while fromUser and multi use their field names.
 */
public class FollowWinBarrage {
    @SerializedName("giftid")
    private int giftId;
    @SerializedName("owncash")
    private int ownCash;
    private String giftName;
    private FromUserBean fromUser;
    private int multi;

    public int getGiftId() {
        return giftId;
    }

    public int getOwnCash() {
        return ownCash;
    }

    public int getMulti() {
        return multi;
    }

    public FromUserBean getFromUser() {
        return fromUser;
    }

    public String getGiftName() {
        return giftName;
    }

    /**
     * Not in the JSON: Barrage looks the name up in the gift list by giftId.
     */
    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    /**
     * Winner details, read with the field names as keys.
     */
    public static class FromUserBean {
        private int idx;
        private String name;

        public int getIdx() {
            return idx;
        }

        public String getName() {
            return name;
        }
    }
}
