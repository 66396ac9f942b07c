/*
 * Event pairing an int type with a Gift. Both fields are public and also readable through getters,
 * and there are no setters.
 */
package com.zalveren.bunnylive.model.event;

import com.zalveren.bunnylive.model.Gift;

public class EventGift {
    public int type;
    public Gift gift;

    public EventGift(int type, Gift gift) {
        this.type = type;
        this.gift = gift;
    }

    public int getType() {
        return type;
    }

    public Gift getGift() {
        return gift;
    }
}
