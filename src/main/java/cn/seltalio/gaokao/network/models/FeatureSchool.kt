/*
 * Holds one school record read by Gson from JSON, with each property bound to the key named in its
 * SerializedName annotation.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Only subjectType and score are typed nullable, and score is held as a String rather than a
 * number.
 */
data class FeatureSchool(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("levelLabel")
    val levelLabel: String,
    @SerializedName("nature")
    val nature: String,
    @SerializedName("batchName")
    val batchName: String,
    @SerializedName("province")
    val province: String,
    @SerializedName("subjectType")
    val subjectType: String?,
    @SerializedName("score")
    val score: String?,
    @SerializedName("summary")
    val summary: String
)
