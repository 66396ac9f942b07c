/*
 * Holds a user's family name, which Gson reads from the JSON key "familyname".
 */
package com.zalveren.bunnylive.model;

import com.google.gson.annotations.SerializedName;

/**
 * 家族信息 of a user.
 */
public class FamilyInfo {
    @SerializedName("familyname")
    private String familyName;

    public String getFamilyName() {
        return familyName;
    }
}
