package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The score, province, subject and both years are non-null and must be present; the remaining
 * fields may be absent. Nested entries use schoolRateList1, a separate type from SchoolRateItem.
 */
data class SchoolRate(
    @field:JsonFieldName("memberScore") val memberScore: String,
    @field:JsonFieldName("memberProvince") val memberProvince: String,
    @field:JsonFieldName("memberSubject") val memberSubject: String,
    @field:JsonFieldName("lqYear") val lqYear: Int,
    @field:JsonFieldName("year") val year: Int,
    @field:JsonFieldName("sameRemark") val sameRemark: String?,
    @field:JsonFieldName("rankRemark") val rankRemark: String?,
    @field:JsonFieldName("batchNo") val batchNo: String?,
    @field:JsonFieldName("rate") val rate: Double?,
    @field:JsonFieldName("schoolRateList") val schoolRateList: List<schoolRateList1>?,
    @field:JsonFieldName("rateName") val rateName: String?,
    @field:JsonFieldName("schoolRank") val schoolRank: Int?,
    @field:JsonFieldName("schoolScore") val schoolScore: Int?,
)
