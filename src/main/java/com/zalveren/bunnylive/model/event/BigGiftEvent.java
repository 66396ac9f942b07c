/*
 * Event wrapping one Gift reference, which the constructor sets and the setter can replace later.
 */
package com.zalveren.bunnylive.model.event;

import com.zalveren.bunnylive.model.Gift;

public class BigGiftEvent {

    private Gift mGift;

    public BigGiftEvent(Gift gift) {
        this.mGift = gift;
    }

    public Gift getGift() {
        return mGift;
    }

    public void setGift(Gift mGift) {
        this.mGift = mGift;
    }

}
