/*
 * Pairs a success flag with sign text, which stay false and null until their setters run.
 */
package com.zalveren.bunnylive.model.event;

public class EventEditSign {

    private boolean isSuccess;
    private String sign;

    public String getSign() {
        return sign;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean success) {
        isSuccess = success;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
