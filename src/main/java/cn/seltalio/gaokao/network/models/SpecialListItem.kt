/*
 * Gson model for one list row: each JSON key maps onto a backing field through SerializedName.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so absent keys leave null; fee, count and rate values stay strings.
 */
data class SpecialListItem(
    @field:SerializedName("id") val id: Long?,
    @field:SerializedName("spCode") val spCode: String?,
    @field:SerializedName("spName") val spName: String?,
    @field:SerializedName("spId") val spId: String?,
    @field:SerializedName("enrollmentNum") val enrollmentNum: String?,
    @field:SerializedName("tuitionFee") val tuitionFee: String?,
    @field:SerializedName("limitYear") val limitYear: String?,
    @field:SerializedName("rate") val rate: String?,
    @field:SerializedName("remark") val remark: String?
)
