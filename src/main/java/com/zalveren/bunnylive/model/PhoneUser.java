/*
 * Plain holder for result, uidx, token and areaid, each with a getter and setter and no checks, so
 * an unset token stays null and unset ints stay 0.
 */
package com.zalveren.bunnylive.model;

public class PhoneUser {

    private int result;
    private int uidx;
    private String token;
    private int areaid;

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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getAreaid() {
        return areaid;
    }

    public void setAreaid(int areaid) {
        this.areaid = areaid;
    }
}
