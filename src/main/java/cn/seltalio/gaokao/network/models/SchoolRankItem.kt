package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field is nullable, so partial records still map. batchName is an Int while batchName1
 * carries text, and rankNum is a String, so it cannot be sorted numerically without parsing.
 */
data class SchoolRankItem(
    @JsonFieldName("id") val id: String?,
    @JsonFieldName("schoolId") val schoolId: Int?,
    @JsonFieldName("year") val year: Int?,
    @JsonFieldName("batchName") val batchName: Int?,
    @JsonFieldName("rankType") val rankType: Int?,
    @JsonFieldName("rankLevel") val rankLevel: String?,
    @JsonFieldName("rankNum") val rankNum: String?,
    @JsonFieldName("sort") val sort: Int?,
    @JsonFieldName("trend") val trend: Int?,
    @JsonFieldName("badgeUrl") val badgeUrl: String?,
    @JsonFieldName("schoolName") val schoolName: String?,
    @JsonFieldName("batchName1") val batchName1: String?,
    @JsonFieldName("nature") val nature: String?,
    @JsonFieldName("type") val type: String?
)
