/*
 * Gson target for guest credentials; the area id arrives under the JSON key "areaid".
 */
package com.zalveren.bunnylive.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class TouristBean {

    @SerializedName("areaid")
    private int areaId;

    private int idx;

    private String pwd;

    public int getIdx() {
        return idx;
    }

    public String getPwd() {
        return pwd;
    }

    /**
     * True for a negative idx or a null or empty pwd; idx 0 with a password counts as present.
     */
    public boolean isEmpty() {
        return idx < 0 || TextUtils.isEmpty(pwd);
    }
}
