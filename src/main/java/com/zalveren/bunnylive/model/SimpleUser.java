/*
 * Carries a user's login details (numeric idx, loginType, uid and password) as a mutable holder
 * with one getter and setter per field and no validation, so each value is kept exactly as given.
 */
package com.zalveren.bunnylive.model;

public class SimpleUser {
    private int idx;
    private int loginType;
    private String password;
    private String uid;

    public int getIdx() {
        return this.idx;
    }

    public int getLoginType() {
        return this.loginType;
    }

    public String getPassword() {
        return this.password;
    }

    public String getUid() {
        return this.uid;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
