package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName annotation holds the JSON key for its field, so renaming a property keeps the wire
 * format. Nullable types mark fields the response may omit; the non-null ones are required by this
 * model. Numbers such as enrollmentNum and rate arrive as strings, while rate1, lowerScore and
 * rankNum are integers.
 */
data class HotSchoolSpecial(
    @field:SerializedName("id") val id: String,
    @field:SerializedName("specialName") val specialName: String,
    @field:SerializedName("specialCode") val specialCode: String,
    @field:SerializedName("xkSimple") val xkSimple: String?,
    @field:SerializedName("spId") val spId: String,
    @field:SerializedName("spCode") val spCode: String?,
    @field:SerializedName("enrollmentNum") val enrollmentNum: String?,
    @field:SerializedName("enrollmentCode") val enrollmentCode: String?,
    @field:SerializedName("lowerScore") val lowerScore: Int?,
    @field:SerializedName("rankNum") val rankNum: Int?,
    @field:SerializedName("subject") val subject: String,
    @field:SerializedName("limitYear") val limitYear: String,
    @field:SerializedName("batchNo") val batchNo: String,
    @field:SerializedName("tuitionFee") val tuitionFee: String,
    @field:SerializedName("year") val year: Int,
    @field:SerializedName("remark") val remark: String?,
    @field:SerializedName("rate") val rate: String,
    @field:SerializedName("rate1") val rate1: Int,
    @field:SerializedName("xkstr") val xkstr: String?,
    @field:SerializedName("type") val type: String,
    @field:SerializedName("rateName") val rateName: String,
    @field:SerializedName("rateRemark") val rateRemark: String,
    @field:SerializedName("enrollmentHisList") val enrollmentHisList: Any?,
)
