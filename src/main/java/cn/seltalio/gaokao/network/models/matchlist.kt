/*
 * Models one entry of a JSON response as a Gson-mapped data class, with nested lists of
 * specialList and enrollmentHisList items parsed by the same mapping. Every property is nullable,
 * so a key missing from the JSON leaves that property null.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class matchlist(
    @field:SerializedName("schoolId")
    val schoolId: String?,
    @field:SerializedName("schoolName")
    val schoolName: String?,
    @field:SerializedName("badgeUrl")
    val badgeUrl: String?,
    @field:SerializedName("schoolRank")
    val schoolRank: String?,
    @field:SerializedName("specialNum")
    val specialNum: String?,
    @field:SerializedName("province")
    val province: String?,
    @field:SerializedName("schoolType")
    val schoolType: String?,
    @field:SerializedName("schoolCode")
    val schoolCode: String?,
    @field:SerializedName("schoolLabel")
    val schoolLabel: String?,
    @field:SerializedName("schoolNature")
    val schoolNature: String?,
    @field:SerializedName("year")
    val year: Int?,
    @field:SerializedName("localProvince")
    val localProvince: String?,
    @field:SerializedName("subject")
    val subject: String?,
    @field:SerializedName("enrollmentNum")
    val enrollmentNum: String?,
    @field:SerializedName("rate")
    val rate: String?,
    @field:SerializedName("xkstr")
    val xkstr: String?,
    @field:SerializedName("rateName")
    val rateName: String?,
    @field:SerializedName("lowerScore")
    val lowerScore: String?,
    @field:SerializedName("lowerRank")
    val lowerRank: String?,
    @field:SerializedName("rateRemark")
    val rateRemark: String?,
    @field:SerializedName("specialList")
    val specialList: List<specialList>?,
    @field:SerializedName("enrollmentHisList")
    val enrollmentHisList: List<enrollmentHisList>?
)
