/*
 * Read-only big-gift settings mapped by Gson. config and path come from the JSON keys configNew
 * and pathNew rather than their field names. getGiftRange returns the stored array itself.
 */
package com.zalveren.bunnylive.model;

import com.google.gson.annotations.SerializedName;

public class BigGiftConfig {
    private int version;
    private String[] giftRange;
    @SerializedName(value = "configNew")
    private String config;
    @SerializedName(value = "pathNew")
    private String path;

    public int getVersion() {
        return version;
    }

    public String[] getGiftRange() {
        return giftRange;
    }

    public String getPath() {
        return path;
    }

    public String getConfig() {
        return config;
    }
}
