package com.zalveren.bunnylive.model

import com.google.gson.annotations.SerializedName

data class SignBean(
    @SerializedName("PrizeID") var prizeID: Int,
    @SerializedName("PrizeName") var prizeName: String,
    @SerializedName("Content") var content: String,
    @SerializedName("SignDays") var signDays: Int,
    @SerializedName("PrizeValue") var prizeValue: Int,
    @SerializedName("PrizeType") var prizeType: Int,
    @SerializedName("Icon") var icon: String
) : Comparable<SignBean> {

    /**
     * Orders by signDays only, so sorting puts fewer days first; equal days compare as zero even
     * when other fields differ.
     */
    override fun compareTo(other: SignBean): Int {
        return this.signDays.compareTo(other.signDays)
    }
}
