/*
 * Serializable record that Gson fills from capitalized JSON keys, while isUse and useridx map
 * under their own names. Only mChecked is mutable, so it alone can change after construction.
 */
package com.zalveren.bunnylive.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GloryBean(
    @SerializedName("MedalID") val medalID: Int, @SerializedName("Duration") val duration: Int,
    @SerializedName("ID") val id: Int, @SerializedName("Name") val name: String, @SerializedName("TitleID") val titleID: Int,
    @SerializedName("TitleLogoPhoto") val titleLogoPhoto: String, @SerializedName("TitlePhoto") val titlePhoto: String, @SerializedName("Content") val content: String, val isUse: Int,
    val useridx: Int, var mChecked: Boolean
) : Serializable
