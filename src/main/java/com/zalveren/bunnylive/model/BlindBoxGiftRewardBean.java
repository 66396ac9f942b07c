package com.zalveren.bunnylive.model;

/**
 * A gift won from a blind box, built by BaseSocket from the 20110 message.
 */
public class BlindBoxGiftRewardBean {
    private int giftId;
    private String giftIcon;
    private int nQuantity;

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public int getnQuantity() {
        return nQuantity;
    }

    public void setnQuantity(int nQuantity) {
        this.nQuantity = nQuantity;
    }
}
