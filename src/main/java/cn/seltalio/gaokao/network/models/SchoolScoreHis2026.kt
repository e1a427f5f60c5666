/*
 * Holds one historical admission-score record parsed by Gson, with each property bound to the JSON
 * key in its SerializedName annotation; every field is nullable, so a key absent from the payload
 * leaves that property null.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Scores, ranks, counts and differences are held as strings, so callers must convert them and
 * handle null before doing any arithmetic.
 */
data class SchoolScoreHis2026(
    @field:SerializedName("year")
    val year: Int?,
    @field:SerializedName("lowerScore")
    val lowerScore: String?,
    @field:SerializedName("lowerRank")
    val lowerRank: String?,
    @field:SerializedName("lowerScore2")
    val lowerScore2: String?,
    @field:SerializedName("enrollmentNum")
    val enrollmentNum: String?,
    @field:SerializedName("diffScore")
    val diffScore: String?,
    @field:SerializedName("diffType")
    val diffType: String?,
    @field:SerializedName("diffRank")
    val diffRank: String?,
    @field:SerializedName("diffRankType")
    val diffRankType: String?,
    @field:SerializedName("majorName")
    val majorName: String?,
    @field:SerializedName("maxScore")
    val maxScore: String?,
    @field:SerializedName("scoreAvgScore")
    val scoreAvgScore: String?,
)
