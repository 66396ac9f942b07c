/*
 * Holds a single string result, named reslut, with a plain getter and setter.
 */
package com.zalveren.bunnylive.model;

public class SuperGetAnchorPushInfo {

    private String reslut;

    public String getReslut() {
        return reslut;
    }

    public void setReslut(String reslut) {
        this.reslut = reslut;
    }
}
