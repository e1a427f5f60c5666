package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * All fields are nullable, so a missing key yields null rather than a failure. Scores, ranks and
 * counts arrive as strings, so callers must parse them before doing arithmetic and handle text
 * that is not numeric.
 */
data class SchoolScoreHis2026(
    @field:JsonFieldName("year")
    val year: Int?,
    @field:JsonFieldName("lowerScore")
    val lowerScore: String?,
    @field:JsonFieldName("lowerRank")
    val lowerRank: String?,
    @field:JsonFieldName("lowerScore2")
    val lowerScore2: String?,
    @field:JsonFieldName("enrollmentNum")
    val enrollmentNum: String?,
    @field:JsonFieldName("diffScore")
    val diffScore: String?,
    @field:JsonFieldName("diffType")
    val diffType: String?,
    @field:JsonFieldName("diffRank")
    val diffRank: String?,
    @field:JsonFieldName("diffRankType")
    val diffRankType: String?,
    @field:JsonFieldName("majorName")
    val majorName: String?,
    @field:JsonFieldName("maxScore")
    val maxScore: String?,
    @field:JsonFieldName("scoreAvgScore")
    val scoreAvgScore: String?,
)
