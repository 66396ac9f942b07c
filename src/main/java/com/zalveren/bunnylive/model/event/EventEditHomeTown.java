/*
 * Pairs a success flag with hometown text. The implicit constructor leaves them false and null, so
 * the setters must fill them.
 */
package com.zalveren.bunnylive.model.event;

public class EventEditHomeTown {

    private boolean isSuccess;
    private String hometown;

    public String getHometown() {
        return hometown;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
