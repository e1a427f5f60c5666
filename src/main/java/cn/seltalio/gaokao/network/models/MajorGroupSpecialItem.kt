package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so a payload that omits any key still yields an instance instead of
 * failing. The annotation names the JSON key for each field. score and year arrive as Int, while
 * similar numeric values such as lowerScore, lowerRank and enrollmentNum stay String, so compare
 * them only after parsing.
 */
data class MajorGroupSpecialItem(
    @b_2("id")
    val id: String?,
    @b_2("spId")
    val spId: String?,
    @b_2("spCode")
    val spCode: String?,
    @b_2("spName")
    val spName: String?,
    @b_2("specialType")
    val specialType: String?,
    @b_2("specialNum")
    val specialNum: String?,
    @b_2("year")
    val year: Int?,
    @b_2("xkSimple")
    val xkSimple: String?,
    @b_2("xkSimpleNew")
    val xkSimpleNew: String?,
    @b_2("enrollmentNum")
    val enrollmentNum: String?,
    @b_2("score")
    val score: Int?,
    @b_2("rate")
    val rate: String?,
    @b_2("rateType")
    val rateType: String?,
    @b_2("riskGrade")
    val riskGrade: String?,
    @b_2("lowerScore")
    val lowerScore: String?,
    @b_2("lowerRank")
    val lowerRank: String?,
    @b_2("limitYear")
    val limitYear: String?,
    @b_2("careers")
    val careers: List<CareerItem>?,
    @b_2("tuitionFee")
    val tuitionFee: String?,
    @b_2("remark")
    val remark: String?,
    @b_2("purity")
    val purity: String?,
    @b_2("enrollmentType")
    val enrollmentType: String?,
    @b_2("spLevel")
    val spLevel: String?,
    @b_2("his")
    val his: List<MajorGroupHisItem>?,
    @b_2("match")
    val match: Boolean?
)
