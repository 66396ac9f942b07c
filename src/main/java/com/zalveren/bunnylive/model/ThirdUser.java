/*
 * Holds the reply to a third-party login: a result code, a token, the uid, an area id and the user
 * index.
 */
package com.zalveren.bunnylive.model;

import com.google.gson.annotations.SerializedName;

public class ThirdUser {
    private int areaid;
    /**
     * Gson fills this from the JSON key "uidx", while the accessors keep the name idx; a reply
     * without that key leaves it at 0.
     */
    @SerializedName("uidx")
    private int idx;
    private int ret;
    private String token;
    private String uid;

    public int getAreaid() {
        return this.areaid;
    }

    public int getIdx() {
        return this.idx;
    }

    public int getRet() {
        return this.ret;
    }

    public String getToken() {
        return this.token;
    }

    public String getUid() {
        return this.uid;
    }

    public void setAreaid(int areaid) {
        this.areaid = areaid;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
