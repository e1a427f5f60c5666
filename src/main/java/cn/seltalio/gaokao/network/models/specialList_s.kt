package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Each property is bound to the JSON key named in its JsonFieldName annotation, so renaming a
 * property leaves the mapping intact. Only id and specialName are non-null, so every other field
 * may be absent. Numeric values such as scores, ranks and fees arrive as strings, while year and
 * rate1 are Int.
 */
data class specialList_s(
    @JsonFieldName("id") val id:String,
    @JsonFieldName("specialName") val specialName:String,
    @JsonFieldName("specialCode") val specialCode:String?,
    @JsonFieldName("xkSimple") val xkSimple:String?,
    @JsonFieldName("spId") val spId:String?,
    @JsonFieldName("spCode") val spCode:String?,
    @JsonFieldName("enrollmentNum") val enrollmentNum:String?,
    @JsonFieldName("enrollmentCode") val enrollmentCode:String?,
    @JsonFieldName("lowerScore") val lowerScore:String?,
    @JsonFieldName("rankNum") val rankNum:String?,
    @JsonFieldName("subject") val subject:String?,
    @JsonFieldName("limitYear") val limitYear:String?,
    @JsonFieldName("batchNo") val batchNo:String?,
    @JsonFieldName("tuitionFee") val tuitionFee:String?,
    @JsonFieldName("year") val year:Int?,
    @JsonFieldName("remark") val remark:String?,
    @JsonFieldName("rate") val rate:String?,
    @JsonFieldName("rate1") val rate1:Int?,
    @JsonFieldName("xkstr") val xkstr:String?,
    @JsonFieldName("type") val type:String?,
    @JsonFieldName("rateName") val rateName:String?,
    @JsonFieldName("rateRemark") val rateRemark:String?,
    @JsonFieldName("enrollmentHisList") val enrollmentHisList_s:MutableList<enrollmentHisList_s>?
)
