package com.zalveren.bunnylive.model.event;

/**
 * Cash won by opening a red packet.
 */
public class EventRedPacketCash {
    private int cash;

    public int getCash() {
        return cash;
    }

    public void setCash(int cash) {
        this.cash = cash;
    }
}
