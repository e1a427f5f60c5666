package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so absent keys become null. Counts, fees, years and rate are held as
 * strings, not numbers.
 */
data class SpecialListItem(
    @field:b_2("id") val id: Long?,
    @field:b_2("spCode") val spCode: String?,
    @field:b_2("spName") val spName: String?,
    @field:b_2("spId") val spId: String?,
    @field:b_2("enrollmentNum") val enrollmentNum: String?,
    @field:b_2("tuitionFee") val tuitionFee: String?,
    @field:b_2("limitYear") val limitYear: String?,
    @field:b_2("rate") val rate: String?,
    @field:b_2("remark") val remark: String?
)
