/*
 * Holds two int values, isCanGetPrize and isGetPrize, behind plain getters and setters. Nothing
 * checks or interprets their values here.
 */
package com.zalveren.bunnylive.model;

public class CheckRechargeBean {

    private int isCanGetPrize;
    private int isGetPrize;

    public int getIsCanGetPrize() {
        return isCanGetPrize;
    }

    public void setIsCanGetPrize(int isCanGetPrize) {
        this.isCanGetPrize = isCanGetPrize;
    }

    public int getIsGetPrize() {
        return isGetPrize;
    }

    public void setIsGetPrize(int isGetPrize) {
        this.isGetPrize = isGetPrize;
    }
}
