package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field is nullable and has no default, so a missing key reads as null; scores, ranks and
 * counts are strings, not numbers, so parse before doing arithmetic.
 */
data class MatchingSchoolHisItem(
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
)
