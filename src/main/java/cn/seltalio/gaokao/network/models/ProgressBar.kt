package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * All fields are nullable, and nothing here checks that myPosition falls between minRange and
 * maxRange.
 */
data class ProgressBar(
    @JsonFieldName("maxRange") val maxRange: Int?,
    @JsonFieldName("minRange") val minRange: Int?,
    @JsonFieldName("myPosition") val myPosition: Double?,
    @JsonFieldName("mySection") val mySection: String?
)
