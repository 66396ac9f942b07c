package com.zalveren.bunnylive.model;

import com.google.gson.annotations.SerializedName;

/**
 * One gift that a blind box may hold, as listed by the blind box info request. The keys are those
 * of Gift.
 */
public class BlindBoxGiftBean {
    @SerializedName("hoticon")
    private String hotIcon;
    private int price;

    public String getHotIcon() {
        return hotIcon;
    }

    public int getPrice() {
        return price;
    }
}
