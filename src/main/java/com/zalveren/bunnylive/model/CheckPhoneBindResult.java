package com.zalveren.bunnylive.model;

/**
 * Phone binding state of the current account. result 1 means a phone is bound; an empty instance
 * (result 0) stands for unknown or unbound.
 */
public class CheckPhoneBindResult {
    private int result;
    private String telAreaNo;
    private String phoneNum;

    public int getResult() {
        return result;
    }

    public String getTelAreaNo() {
        return telAreaNo;
    }

    public String getPhoneNum() {
        return phoneNum;
    }
}
