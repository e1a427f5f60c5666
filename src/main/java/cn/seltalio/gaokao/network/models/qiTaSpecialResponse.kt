/*
 * Describes one school's admission result as Gson reads it from JSON, with each property bound to
 * the key in its SerializedName annotation. Every property is nullable, so callers must handle
 * null on each field.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Values such as schoolRank, lowerScore, lowerRank and enrollmentNum are kept as strings, so they
 * must be parsed before numeric sorting ("100" sorts before "99" as text). Year is the only Int,
 * and specialList nests specialList_s records.
 */
data class qiTaSpecialResponse(
    @SerializedName("schoolId")
    val schoolId: String?,

    @SerializedName("schoolName")
    val schoolName: String?,

    @SerializedName("badgeUrl")
    val badgeUrl: String?,

    @SerializedName("schoolRank")
    val schoolRank: String?,

    @SerializedName("specialNum")
    val specialNum: String?,

    @SerializedName("province")
    val province: String?,

    @SerializedName("schoolType")
    val schoolType: String?,

    @SerializedName("schoolCode")
    val schoolCode: String?,

    @SerializedName("schoolLabel")
    val schoolLabel: String?,

    @SerializedName("schoolNature")
    val schoolNature: String?,

    @SerializedName("year")
    val year: Int?,

    @SerializedName("localProvince")
    val localProvince: String?,

    @SerializedName("subject")
    val subject: String?,

    @SerializedName("enrollmentNum")
    val enrollmentNum: String?,

    @SerializedName("rate")
    val rate: String?,

    @SerializedName("xkstr")
    val xkstr: String?,

    @SerializedName("rateName")
    val rateName: String?,

    @SerializedName("lowerScore")
    val lowerScore: String?,

    @SerializedName("lowerRank")
    val lowerRank: String?,

    @SerializedName("rateRemark")
    val rateRemark: String?,

    @SerializedName("batchNo")
    val batchNo: String?,

    @SerializedName("remark")
    val remark: String?,

    @SerializedName("specialList")
    val specialList: List<specialList_s>?
)
