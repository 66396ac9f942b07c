/*
 * Carries payment request parameters parsed from JSON through Gson; the class offers only getters
 * and no setters or constructor arguments, so its values come from deserialization.
 */
package com.zalveren.bunnylive.model;

import com.google.gson.annotations.SerializedName;

public class HWPayReq {
    private String amount;

    /**
     * SerializedName binds each annotated field to a differently named JSON key, so renaming the
     * Java field is harmless but changing the key string breaks parsing.
     */
    @SerializedName("apptype")
    private String serviceCatalog;

    @SerializedName("pubid")
    private String publicId;

    @SerializedName("orderid")
    private String orderId;

    @SerializedName("appid")
    private String apdId;

    @SerializedName("salename")
    private String merchantName;

    @SerializedName("priid")
    private String privateId;

    @SerializedName("returl")
    private String returnUrl;

    /**
     * merchantId, productName, productDesc and amount carry no annotation, so Gson matches them by
     * their exact field names.
     */
    private String merchantId;

    private String productName;
    private String productDesc;

    public String getApdId() {
        return apdId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getAmount() {
        return amount;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getPublicId() {
        return publicId;
    }

    public String getPrivateId() {
        return privateId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getServiceCatalog() {
        return serviceCatalog;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

}
