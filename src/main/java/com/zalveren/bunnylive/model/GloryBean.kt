package com.zalveren.bunnylive.model

import java.io.Serializable

/**
 * Serializable, so every field type must stay serializable; mChecked is the only mutable field.
 */
data class GloryBean(
    val MedalID: Int, val Duration: Int,
    val ID: Int, val Name: String, val TitleID: Int,
    val TitleLogoPhoto: String, val TitlePhoto: String, val Content: String, val isUse: Int,
    val useridx: Int, var mChecked: Boolean
) : Serializable
