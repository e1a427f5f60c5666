/*
 * Gson maps one JSON record, a year with score, rank and enrollment fields, onto this data class.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a missing key just yields null. Numeric-looking values such as
 * lowerScore and diffRank stay strings, so callers must parse them.
 */
data class SpecialHis2026(
    @SerializedName("year")
    val year: Int?,
    @SerializedName("lowerScore")
    val lowerScore: String?,
    @SerializedName("lowerRank")
    val lowerRank: String?,
    @SerializedName("lowerScore2")
    val lowerScore2: String?,
    @SerializedName("enrollmentNum")
    val enrollmentNum: String?,
    @SerializedName("diffScore")
    val diffScore: String?,
    @SerializedName("diffType")
    val diffType: String?,
    @SerializedName("diffRank")
    val diffRank: String?,
    @SerializedName("diffRankType")
    val diffRankType: String?,
    @SerializedName("majorName")
    val majorName: String?,
    @SerializedName("maxScore")
    val maxScore: String?,
    @SerializedName("scoreAvgScore")
    val scoreAvgScore: String?
)
