/*
 * Plain data holder for a payment product, read and written by Gson through the annotated field
 * names and Serializable so it can be passed as a whole.
 */
package com.zalveren.bunnylive.google.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BasePayBean implements Serializable {
    /**
     * On reading, Gson takes either "goodId" or "goodsId" (if both appear, the last one read
     * wins); on writing it always emits "goodId".
     */
    @SerializedName(value = "goodId", alternate = "goodsId")
    private String goodId;

    /**
     * 订阅产品的唯一Id
     */
    @SerializedName(value = "SubscriptionID")
    private String subscriptionID;

    /**
     * 当前的会员价格
     */
    private String googleVipPrice;

    public String getGoodId() {
        return goodId;
    }

    public String getSubscriptionID() {
        return subscriptionID;
    }

    public void setSubscriptionID(String subscriptionID) {
        this.subscriptionID = subscriptionID;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public String getGoogleVipPrice() {
        return googleVipPrice;
    }

    public void setGoogleVipPrice(String googleVipPrice) {
        this.googleVipPrice = googleVipPrice;
    }
}
