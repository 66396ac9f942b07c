/*
 * Holds a login response: an int result code, a user index, an area id and a token string. The
 * setters store each value as given, with no check.
 */
package com.zalveren.bunnylive.model;

public class CodeLogin {

    private int result;
    private int uidx;
    private int areaid;
    private String token;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getUidx() {
        return uidx;
    }

    public void setUidx(int uidx) {
        this.uidx = uidx;
    }

    public int getAreaid() {
        return areaid;
    }

    public void setAreaid(int areaid) {
        this.areaid = areaid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
