/*
 * Holds admission-rate data for one member's score, province and subject, with a nested list of
 * schoolRateList1 entries alongside required and nullable fields.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Gson fills the annotated backing fields by reflection rather than through this constructor, so
 * non-null types such as memberScore are not checked when a key is absent.
 */
data class SchoolRate(
    @field:SerializedName("memberScore") val memberScore: String,
    @field:SerializedName("memberProvince") val memberProvince: String,
    @field:SerializedName("memberSubject") val memberSubject: String,
    @field:SerializedName("lqYear") val lqYear: Int,
    @field:SerializedName("year") val year: Int,
    @field:SerializedName("sameRemark") val sameRemark: String?,
    @field:SerializedName("rankRemark") val rankRemark: String?,
    @field:SerializedName("batchNo") val batchNo: String?,
    @field:SerializedName("rate") val rate: Double?,
    @field:SerializedName("schoolRateList") val schoolRateList: List<schoolRateList1>?,
    @field:SerializedName("rateName") val rateName: String?,
    @field:SerializedName("schoolRank") val schoolRank: Int?,
    @field:SerializedName("schoolScore") val schoolScore: Int?,
)
