package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Gson response model for one matched major; every field is nullable because Gson fills absent
 * JSON keys with null even for non-null Kotlin types, so callers must null-check each one.
 * Numeric-looking values such as enrollmentNum, lowerScore, lowerRank and tuitionFee are declared
 * String and arrive as text, while year and score are Int and fail to parse if the server sends
 * non-numeric text. The SerializedName keys must keep matching the JSON exactly; renaming a
 * property without its annotation leaves it null.
 */
data class MatchingSchoolSpecialItem(

    /** 唯一标识 */
    @SerializedName("id") // value: "id"
    val id: String?,

    @SerializedName("spId") // value: "spId"
    val spId: String?,

    /** 专业代码 */
    @SerializedName("spCode") // value: "spCode"
    val spCode: String?,

    /** 专业名称 */
    @SerializedName("spName") // value: "spName"
    val spName: String?,

    /** 专业类型 */
    @SerializedName("specialType") // value: "specialType"
    val specialType: String?,

    @SerializedName("specialNum") // value: "specialNum"
    val specialNum: String?,

    /** 年份 */
    @SerializedName("year") // value: "year"
    val year: Int?,

    @SerializedName("xkSimple") // value: "xkSimple"
    val xkSimple: String?,

    @SerializedName("xkSimpleNew") // value: "xkSimpleNew"
    val xkSimpleNew: String?,

    /** 招生人数 */
    @SerializedName("enrollmentNum") // value: "enrollmentNum"
    val enrollmentNum: String?,

    @SerializedName("score") // value: "score"
    val score: Int?,

    @SerializedName("rate") // value: "rate"
    val rate: String?,

    @SerializedName("rateType") // value: "rateType"
    val rateType: String?,

    /** 风险等级 */
    @SerializedName("riskGrade") // value: "riskGrade"
    val riskGrade: String?,

    @SerializedName("lowerScore") // value: "lowerScore"
    val lowerScore: String?,

    @SerializedName("lowerRank") // value: "lowerRank"
    val lowerRank: String?,

    /** 学制 */
    @SerializedName("limitYear") // value: "limitYear"
    val limitYear: String?,

    /** 职业方向 */
    @SerializedName("careers") // value: "careers"
    val careers: List<careers>?,

    /** 学费 */
    @SerializedName("tuitionFee") // value: "tuitionFee"
    val tuitionFee: String?,

    /** 备注 */
    @SerializedName("remark") // value: "remark"
    val remark: String?,

    @SerializedName("purity") // value: "purity"
    val purity: String?,

    /** 招生类型 */
    @SerializedName("enrollmentType") // value: "enrollmentType"
    val enrollmentType: String?,

    /** 专业层次 */
    @SerializedName("spLevel") // value: "spLevel"
    val spLevel: String?,

    /** 历史数据 */
    @SerializedName("his") // value: "his"
    val his: List<MatchingSchoolHisItem>?,

    /** 是否匹配 */
    @SerializedName("match") // value: "match"
    val match: Boolean?
)
