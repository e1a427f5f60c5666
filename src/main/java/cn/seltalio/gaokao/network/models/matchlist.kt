package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field is nullable, so a response that omits any key still maps to an instance, and callers
 * must handle null for each value. Most numeric-looking values such as rank, counts, scores and
 * rate arrive as strings, while year is Int. Each property reads the JSON key given in its
 * annotation, so renaming a property leaves the wire name unchanged.
 */
data class matchlist(
    @field:JsonFieldName("schoolId")
    val schoolId: String?,
    @field:JsonFieldName("schoolName")
    val schoolName: String?,
    @field:JsonFieldName("badgeUrl")
    val badgeUrl: String?,
    @field:JsonFieldName("schoolRank")
    val schoolRank: String?,
    @field:JsonFieldName("specialNum")
    val specialNum: String?,
    @field:JsonFieldName("province")
    val province: String?,
    @field:JsonFieldName("schoolType")
    val schoolType: String?,
    @field:JsonFieldName("schoolCode")
    val schoolCode: String?,
    @field:JsonFieldName("schoolLabel")
    val schoolLabel: String?,
    @field:JsonFieldName("schoolNature")
    val schoolNature: String?,
    @field:JsonFieldName("year")
    val year: Int?,
    @field:JsonFieldName("localProvince")
    val localProvince: String?,
    @field:JsonFieldName("subject")
    val subject: String?,
    @field:JsonFieldName("enrollmentNum")
    val enrollmentNum: String?,
    @field:JsonFieldName("rate")
    val rate: String?,
    @field:JsonFieldName("xkstr")
    val xkstr: String?,
    @field:JsonFieldName("rateName")
    val rateName: String?,
    @field:JsonFieldName("lowerScore")
    val lowerScore: String?,
    @field:JsonFieldName("lowerRank")
    val lowerRank: String?,
    @field:JsonFieldName("rateRemark")
    val rateRemark: String?,
    @field:JsonFieldName("specialList")
    val specialList: List<specialList>?,
    @field:JsonFieldName("enrollmentHisList")
    val enrollmentHisList: List<enrollmentHisList>?
)
