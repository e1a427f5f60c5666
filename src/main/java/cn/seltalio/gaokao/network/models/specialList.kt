package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each property is filled from the JSON key named in its b_2 annotation. Only id and specialName
 * are non-null, so a response missing either cannot map to this class. Most numeric-looking
 * values, such as lowerScore, rankNum and tuitionFee, arrive as strings. The enrollmentHisList key
 * fills enrollmentHisList_s.
 */
data class specialList(
    @b_2("id")
    val id:String,
    @b_2("specialName")
    val specialName:String,
    @b_2("specialCode")
    val specialCode:String?,
    @b_2("xkSimple")
    val xkSimple:String?,
    @b_2("enrollmentNum")
    val enrollmentNum:String?,
    @b_2("lowerScore")
    val lowerScore:String?,
    @b_2("rankNum")
    val rankNum:String?,
    @b_2("limitYear")
    val limitYear:String?,
    @b_2("batchNo")
    val batchNo:String?,
    @b_2("tuitionFee")
    val tuitionFee:String?,
    @b_2("year")
    val year:Int?,
    @b_2("remark")
    val remark:String?,
    @b_2("rate")
    val rate:String?,
    @b_2("rate1")
    val rate1:Int?,
    @b_2("xkstr")
    val xkstr:String?,
    @b_2("spId")
    val spId:String?,
    @b_2("type")
    val type:String?,

    @b_2("rateName")
    val rateName:String?,
    @b_2("rateRemark")
    val rateRemark:String?,
    @b_2("spCode")
    val spCode:String?,

    @b_2("enrollmentCode")
    val enrollmentCode:String?,

    @b_2("subject")
    val subject:String?,
    @b_2("enrollmentHisList")
    val enrollmentHisList_s: List<enrollmentHisList_s>?
)
