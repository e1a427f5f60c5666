/*
 * Holds a Gson-parsed range and a position within it, with every field left null when its JSON key
 * is missing.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Nothing here checks that minRange is below maxRange or that myPosition lies between them.
 */
data class ProgressBar(
    @SerializedName("maxRange") val maxRange: Int?,
    @SerializedName("minRange") val minRange: Int?,
    @SerializedName("myPosition") val myPosition: Double?,
    @SerializedName("mySection") val mySection: String?
)
