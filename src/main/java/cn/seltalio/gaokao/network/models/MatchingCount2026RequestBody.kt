package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each property is sent under the wire name given in its b_2 annotation, so renaming a Kotlin
 * property leaves the request unchanged. Defaults let callers set only the filters they use:
 * strings default to empty, the score bounds and year to 0, and matchingFindType to 1. Even
 * groupNumMin and groupNumMax are sent as strings.
 */
data class MatchingCount2026RequestBody(
    @b_2("schoolId") val schoolId: String = "",
    @b_2("findType") val findType: String = "",
    @b_2("province") val province: String = "",
    @b_2("schoolName") val schoolName: String = "",
    @b_2("city") val city: String = "",
    @b_2("type") val type: String = "",
    @b_2("levelLabel") val levelLabel: String = "",
    @b_2("nature") val nature: String = "",
    @b_2("specialNames") val specialNames: String = "",
    @b_2("batch") val batch: String = "",
    @b_2("schoolLevel") val schoolLevel: String = "",
    @b_2("startScore") val startScore: Int = 0,
    @b_2("endScore") val endScore: Int = 0,
    @b_2("aspirationId") val aspirationId: String = "",
    @b_2("jobs") val jobs: String = "",
    @b_2("belong") val belong: String = "",
    @b_2("planType") val planType: String = "",
    @b_2("planExclude") val planExclude: String = "",
    @b_2("require") val require: String = "",
    @b_2("fee") val fee: String = "",
    @b_2("groupNumMin") val groupNumMin: String = "",
    @b_2("groupNumMax") val groupNumMax: String = "",
    @b_2("purity") val purity: String = "",
    @b_2("matchingFindType") val matchingFindType: Int = 1,
    @b_2("enrollId") val enrollId: String = "",
    @b_2("aspirationType") val aspirationType: Int = 0,
    @b_2("year") val year: Int = 0,
)
