package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field is nullable, so a history record may omit any key. Scores, ranks and counts arrive
 * as strings rather than numbers and must be parsed before any arithmetic or comparison.
 */
data class SpecialHis2026(
    @JsonFieldName("year")
    val year: Int?,
    @JsonFieldName("lowerScore")
    val lowerScore: String?,
    @JsonFieldName("lowerRank")
    val lowerRank: String?,
    @JsonFieldName("lowerScore2")
    val lowerScore2: String?,
    @JsonFieldName("enrollmentNum")
    val enrollmentNum: String?,
    @JsonFieldName("diffScore")
    val diffScore: String?,
    @JsonFieldName("diffType")
    val diffType: String?,
    @JsonFieldName("diffRank")
    val diffRank: String?,
    @JsonFieldName("diffRankType")
    val diffRankType: String?,
    @JsonFieldName("majorName")
    val majorName: String?,
    @JsonFieldName("maxScore")
    val maxScore: String?,
    @JsonFieldName("scoreAvgScore")
    val scoreAvgScore: String?
)
