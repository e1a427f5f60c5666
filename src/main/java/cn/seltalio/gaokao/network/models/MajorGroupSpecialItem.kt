/*
 * Holds one item of a major-group response as Gson decodes it. Each JSON key named in
 * @SerializedName fills the matching property, and the nested careers and his arrays become lists
 * of their own item types. The class carries no logic and no defaults.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves it null, and callers must
 * check before use. Only year and score are Int; values such as enrollmentNum, lowerScore and
 * lowerRank stay String and need parsing before numeric comparison.
 */
data class MajorGroupSpecialItem(
    @SerializedName("id")
    val id: String?,
    @SerializedName("spId")
    val spId: String?,
    @SerializedName("spCode")
    val spCode: String?,
    @SerializedName("spName")
    val spName: String?,
    @SerializedName("specialType")
    val specialType: String?,
    @SerializedName("specialNum")
    val specialNum: String?,
    @SerializedName("year")
    val year: Int?,
    @SerializedName("xkSimple")
    val xkSimple: String?,
    @SerializedName("xkSimpleNew")
    val xkSimpleNew: String?,
    @SerializedName("enrollmentNum")
    val enrollmentNum: String?,
    @SerializedName("score")
    val score: Int?,
    @SerializedName("rate")
    val rate: String?,
    @SerializedName("rateType")
    val rateType: String?,
    @SerializedName("riskGrade")
    val riskGrade: String?,
    @SerializedName("lowerScore")
    val lowerScore: String?,
    @SerializedName("lowerRank")
    val lowerRank: String?,
    @SerializedName("limitYear")
    val limitYear: String?,
    @SerializedName("careers")
    val careers: List<CareerItem>?,
    @SerializedName("tuitionFee")
    val tuitionFee: String?,
    @SerializedName("remark")
    val remark: String?,
    @SerializedName("purity")
    val purity: String?,
    @SerializedName("enrollmentType")
    val enrollmentType: String?,
    @SerializedName("spLevel")
    val spLevel: String?,
    @SerializedName("his")
    val his: List<MajorGroupHisItem>?,
    @SerializedName("match")
    val match: Boolean?
)
