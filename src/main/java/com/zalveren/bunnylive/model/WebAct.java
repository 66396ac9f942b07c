/*
 * Carries one activity entry parsed from JSON by Gson. Equality and hashCode use only activeId, so
 * entries with the same id count as duplicates in sets or map keys even when html, position or
 * other fields differ.
 */
package com.zalveren.bunnylive.model;

import com.google.gson.annotations.SerializedName;

public class WebAct {

    @SerializedName("activeid")
    private int activeId;
    @SerializedName("gamename")
    private String gameName;
    private String html;
    private int x;
    private int y;
    /**
     * Bound to the JSON key adress exactly as spelled here.
     */
    @SerializedName("adress")
    private String address;
    @SerializedName("useridx")
    private int userIdx;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Uses getClass rather than instanceof, so a subclass instance never equals a WebAct.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        return ((WebAct) o).getActiveId() == activeId;
    }

    @Override
    public int hashCode() {
        return activeId;
    }

    public int getActiveId() {
        return activeId;
    }

    public String getAddress() {
        return address;
    }

    public String getGameName() {
        return gameName;
    }

    public String getHtml() {
        return html;
    }

    public int getUserIdx() {
        return userIdx;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    /**
     * Changes the hash, so calling this on an instance already held in a HashSet or as a HashMap
     * key leaves it in the wrong bucket.
     */
    public void setActiveId(int activeId) {
        this.activeId = activeId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public void setUserIdx(int userIdx) {
        this.userIdx = userIdx;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }
}
