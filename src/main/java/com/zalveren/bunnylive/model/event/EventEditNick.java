/*
 * Event pairing a success flag with a nickname. Both start as false and null, and only the setters
 * fill them.
 */
package com.zalveren.bunnylive.model.event;

public class EventEditNick {

    private boolean isSuccess;
    private String nick;

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
