/*
 * Event carrying one long cash value, which stays 0 until setCash is called.
 */
package com.zalveren.bunnylive.model.event;

public class EventLoginCash {

    private long cash;

    public long getCash() {
        return cash;
    }

    public void setCash(long cash) {
        this.cash = cash;
    }
}
