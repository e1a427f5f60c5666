package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field is nullable, so a key missing from the JSON leaves it null instead of failing.
 * Counts, ranks and scores arrive as strings and only year is numeric, so callers must parse them
 * and handle text that is not a number.
 */
data class qiTaSpecialResponse(
    @JsonFieldName("schoolId")
    val schoolId: String?,

    @JsonFieldName("schoolName")
    val schoolName: String?,

    @JsonFieldName("badgeUrl")
    val badgeUrl: String?,

    @JsonFieldName("schoolRank")
    val schoolRank: String?,

    @JsonFieldName("specialNum")
    val specialNum: String?,

    @JsonFieldName("province")
    val province: String?,

    @JsonFieldName("schoolType")
    val schoolType: String?,

    @JsonFieldName("schoolCode")
    val schoolCode: String?,

    @JsonFieldName("schoolLabel")
    val schoolLabel: String?,

    @JsonFieldName("schoolNature")
    val schoolNature: String?,

    @JsonFieldName("year")
    val year: Int?,

    @JsonFieldName("localProvince")
    val localProvince: String?,

    @JsonFieldName("subject")
    val subject: String?,

    @JsonFieldName("enrollmentNum")
    val enrollmentNum: String?,

    @JsonFieldName("rate")
    val rate: String?,

    @JsonFieldName("xkstr")
    val xkstr: String?,

    @JsonFieldName("rateName")
    val rateName: String?,

    @JsonFieldName("lowerScore")
    val lowerScore: String?,

    @JsonFieldName("lowerRank")
    val lowerRank: String?,

    @JsonFieldName("rateRemark")
    val rateRemark: String?,

    @JsonFieldName("batchNo")
    val batchNo: String?,

    @JsonFieldName("remark")
    val remark: String?,

    @JsonFieldName("specialList")
    val specialList: List<specialList_s>?
)
