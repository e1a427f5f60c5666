package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Each property is bound to the JSON key named in its SerializedName annotation, so renaming a
 * property leaves the mapping intact. Only id and specialName are non-null, so every other field
 * may be absent. Numeric values such as scores, ranks and fees arrive as strings, while year and
 * rate1 are Int.
 */
data class specialList_s(
    @SerializedName("id") val id:String,
    @SerializedName("specialName") val specialName:String,
    @SerializedName("specialCode") val specialCode:String?,
    @SerializedName("xkSimple") val xkSimple:String?,
    @SerializedName("spId") val spId:String?,
    @SerializedName("spCode") val spCode:String?,
    @SerializedName("enrollmentNum") val enrollmentNum:String?,
    @SerializedName("enrollmentCode") val enrollmentCode:String?,
    @SerializedName("lowerScore") val lowerScore:String?,
    @SerializedName("rankNum") val rankNum:String?,
    @SerializedName("subject") val subject:String?,
    @SerializedName("limitYear") val limitYear:String?,
    @SerializedName("batchNo") val batchNo:String?,
    @SerializedName("tuitionFee") val tuitionFee:String?,
    @SerializedName("year") val year:Int?,
    @SerializedName("remark") val remark:String?,
    @SerializedName("rate") val rate:String?,
    @SerializedName("rate1") val rate1:Int?,
    @SerializedName("xkstr") val xkstr:String?,
    @SerializedName("type") val type:String?,
    @SerializedName("rateName") val rateName:String?,
    @SerializedName("rateRemark") val rateRemark:String?,
    @SerializedName("enrollmentHisList") val enrollmentHisList_s:MutableList<enrollmentHisList_s>?
)
