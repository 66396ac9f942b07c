package com.zalveren.bunnylive.model

data class SignBean(
    var PrizeID: Int,
    var PrizeName: String,
    var Content: String,
    var SignDays: Int,
    var PrizeValue: Int,
    var PrizeType: Int,
    var Icon: String
) : Comparable<SignBean> {

    /**
     * Orders by SignDays only, so sorting puts fewer days first; equal days compare as zero even
     * when other fields differ.
     */
    override fun compareTo(other: SignBean): Int {
        return this.SignDays.compareTo(other.SignDays)
    }
}
