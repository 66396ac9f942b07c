/*
 * Holds an order reply parsed by Gson. The annotations map JSON keys such as prepay_id and orderid
 * onto these fields, which plain getters and setters expose.
 */
package com.zalveren.bunnylive.model;

import com.google.gson.annotations.SerializedName;

public class WxOrder {

    /**
     * Kept as raw text, but getCode exposes it only as a boolean.
     */
    private String code;
    /**
     * Stays 0 when the JSON has no amount key.
     */
    private int amount;

    @SerializedName("original_id")
    private String originalId;
    @SerializedName("prepay_id")
    private String prepayId;
    @SerializedName("orderid")
    private String orderId;
    @SerializedName("app_id")
    private String appId;

    public int getAmount() {
        return amount;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * True only for the exact, case-sensitive text ok, so null, empty or "OK" give false. Calling
     * equals on the literal avoids a NullPointerException when code is null.
     */
    public boolean getCode() {
        return "ok".equals(code);
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOriginalId() {
        return originalId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOriginalId(String originalId) {
        this.originalId = originalId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }
}
