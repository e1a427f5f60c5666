package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property is nullable, so a key missing from the payload yields null instead of a parse
 * failure; callers must null-check each field. The b_2 string on each field gives the exact JSON
 * key, which is why specialList1 stays distinct from specialList.
 */
data class ProfessionalGroupVolunteerItem(
    @field:b_2("id")
    val id: Long?,

    @field:b_2("schoolCode")
    val schoolCode: String?,

    @field:b_2("schoolName")
    val schoolName: String?,

    @field:b_2("schoolId")
    val schoolId: String?,

    @field:b_2("specialNum")
    val specialNum: String?,

    @field:b_2("province")
    val province: String?,

    @field:b_2("city")
    val city: String?,

    @field:b_2("schoolLabel")
    val schoolLabel: String?,

    @field:b_2("schoolType")
    val schoolType: String?,

    @field:b_2("schoolNature")
    val schoolNature: String?,

    @field:b_2("rate")
    val rate: String?,

    @field:b_2("levelTag")
    val levelTag: String?,

    @field:b_2("volunteerScore")
    val volunteerScore: Double?,

    @field:b_2("specialList")
    val specialList: List<SpecialListItem>?,

    @field:b_2("specialRemark")
    val specialRemark: String?,

    @field:b_2("specialList1")
    val specialList1: List<SpecialListItem>?,

    @field:b_2("keyVolunteer")
    val keyVolunteer: Boolean?,

    @field:b_2("industryFeature")
    val industryFeature: Boolean?
)
