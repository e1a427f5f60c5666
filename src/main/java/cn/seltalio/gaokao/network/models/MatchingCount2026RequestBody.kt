package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Each property is sent under the wire name given in its SerializedName annotation, so renaming a Kotlin
 * property leaves the request unchanged. Defaults let callers set only the filters they use:
 * strings default to empty, the score bounds and year to 0, and matchingFindType to 1. Even
 * groupNumMin and groupNumMax are sent as strings.
 */
data class MatchingCount2026RequestBody(
    @SerializedName("schoolId") val schoolId: String = "",
    @SerializedName("findType") val findType: String = "",
    @SerializedName("province") val province: String = "",
    @SerializedName("schoolName") val schoolName: String = "",
    @SerializedName("city") val city: String = "",
    @SerializedName("type") val type: String = "",
    @SerializedName("levelLabel") val levelLabel: String = "",
    @SerializedName("nature") val nature: String = "",
    @SerializedName("specialNames") val specialNames: String = "",
    @SerializedName("batch") val batch: String = "",
    @SerializedName("schoolLevel") val schoolLevel: String = "",
    @SerializedName("startScore") val startScore: Int = 0,
    @SerializedName("endScore") val endScore: Int = 0,
    @SerializedName("aspirationId") val aspirationId: String = "",
    @SerializedName("jobs") val jobs: String = "",
    @SerializedName("belong") val belong: String = "",
    @SerializedName("planType") val planType: String = "",
    @SerializedName("planExclude") val planExclude: String = "",
    @SerializedName("require") val require: String = "",
    @SerializedName("fee") val fee: String = "",
    @SerializedName("groupNumMin") val groupNumMin: String = "",
    @SerializedName("groupNumMax") val groupNumMax: String = "",
    @SerializedName("purity") val purity: String = "",
    @SerializedName("matchingFindType") val matchingFindType: Int = 1,
    @SerializedName("enrollId") val enrollId: String = "",
    @SerializedName("aspirationType") val aspirationType: Int = 0,
    @SerializedName("year") val year: Int = 0,
)
