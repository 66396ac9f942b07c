package com.zalveren.bunnylive.model;

/**
 * VIP deadline notice from the room socket: level and day 0 mean the VIP has run out.
 */
public class VIPExpired {
    private int level;
    private int day;
    private boolean notify;

    public void setLevel(int level) {
        this.level = level;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }
}
