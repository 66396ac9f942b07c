package com.zalveren.bunnylive.model

/**
 * Data class, so equals and hashCode compare all seven fields.
 */
data class MedalBean(
    val ID: Int,
    val MedalContent: String,
    val MedalID: Int,
    val MedalLogo: String,
    val MedalName: String,
    val MedalStatus: Int,
    val MedalUnFinishLogo: String
)
