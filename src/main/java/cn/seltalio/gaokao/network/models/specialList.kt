package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Each property is filled from the JSON key named in its SerializedName annotation. Only id and specialName
 * are non-null, so a response missing either cannot map to this class. Most numeric-looking
 * values, such as lowerScore, rankNum and tuitionFee, arrive as strings. The enrollmentHisList key
 * fills enrollmentHisList_s.
 */
data class specialList(
    @SerializedName("id")
    val id:String,
    @SerializedName("specialName")
    val specialName:String,
    @SerializedName("specialCode")
    val specialCode:String?,
    @SerializedName("xkSimple")
    val xkSimple:String?,
    @SerializedName("enrollmentNum")
    val enrollmentNum:String?,
    @SerializedName("lowerScore")
    val lowerScore:String?,
    @SerializedName("rankNum")
    val rankNum:String?,
    @SerializedName("limitYear")
    val limitYear:String?,
    @SerializedName("batchNo")
    val batchNo:String?,
    @SerializedName("tuitionFee")
    val tuitionFee:String?,
    @SerializedName("year")
    val year:Int?,
    @SerializedName("remark")
    val remark:String?,
    @SerializedName("rate")
    val rate:String?,
    @SerializedName("rate1")
    val rate1:Int?,
    @SerializedName("xkstr")
    val xkstr:String?,
    @SerializedName("spId")
    val spId:String?,
    @SerializedName("type")
    val type:String?,

    @SerializedName("rateName")
    val rateName:String?,
    @SerializedName("rateRemark")
    val rateRemark:String?,
    @SerializedName("spCode")
    val spCode:String?,

    @SerializedName("enrollmentCode")
    val enrollmentCode:String?,

    @SerializedName("subject")
    val subject:String?,
    @SerializedName("enrollmentHisList")
    val enrollmentHisList_s: List<enrollmentHisList_s>?
)
