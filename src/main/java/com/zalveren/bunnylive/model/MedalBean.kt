/*
 * Medal record that Gson fills, with each property mapped from a capitalized JSON key. As a data
 * class, it compares equal only when all seven values match.
 */
package com.zalveren.bunnylive.model

import com.google.gson.annotations.SerializedName

data class MedalBean(
    @SerializedName("ID") val id: Int,
    @SerializedName("MedalContent") val medalContent: String,
    @SerializedName("MedalID") val medalID: Int,
    @SerializedName("MedalLogo") val medalLogo: String,
    @SerializedName("MedalName") val medalName: String,
    @SerializedName("MedalStatus") val medalStatus: Int,
    @SerializedName("MedalUnFinishLogo") val medalUnFinishLogo: String
)
