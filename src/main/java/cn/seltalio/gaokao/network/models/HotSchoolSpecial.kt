package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each b_2 annotation holds the JSON key for its field, so renaming a property keeps the wire
 * format. Nullable types mark fields the response may omit; the non-null ones are required by this
 * model. Numbers such as enrollmentNum and rate arrive as strings, while rate1, lowerScore and
 * rankNum are integers.
 */
data class HotSchoolSpecial(
    @field:b_2("id") val id: String,
    @field:b_2("specialName") val specialName: String,
    @field:b_2("specialCode") val specialCode: String,
    @field:b_2("xkSimple") val xkSimple: String?,
    @field:b_2("spId") val spId: String,
    @field:b_2("spCode") val spCode: String?,
    @field:b_2("enrollmentNum") val enrollmentNum: String?,
    @field:b_2("enrollmentCode") val enrollmentCode: String?,
    @field:b_2("lowerScore") val lowerScore: Int?,
    @field:b_2("rankNum") val rankNum: Int?,
    @field:b_2("subject") val subject: String,
    @field:b_2("limitYear") val limitYear: String,
    @field:b_2("batchNo") val batchNo: String,
    @field:b_2("tuitionFee") val tuitionFee: String,
    @field:b_2("year") val year: Int,
    @field:b_2("remark") val remark: String?,
    @field:b_2("rate") val rate: String,
    @field:b_2("rate1") val rate1: Int,
    @field:b_2("xkstr") val xkstr: String?,
    @field:b_2("type") val type: String,
    @field:b_2("rateName") val rateName: String,
    @field:b_2("rateRemark") val rateRemark: String,
    @field:b_2("enrollmentHisList") val enrollmentHisList: Any?,
)
