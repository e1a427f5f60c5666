/*
 * Gson-mapped model of a score, a rank, a province and optional subject and score-type strings.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Only province is non-null, and the last three fields default to an empty string when a Kotlin
 * constructor call omits them.
 */
data class saveScoreNew_request(
    @SerializedName("score")
    val score: String?,
    @SerializedName("rankNum")
    val rankNum: String?,
    @SerializedName("province")
    val province: String,
    @SerializedName("firstSubject")
    val firstSubject: String? = "",
    @SerializedName("secondSubject")
    val secondSubject: String? = "",
    @SerializedName("scoreType")
    val scoreType: String? = "",
)
