package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the payload yields null instead of a parse
 * failure; callers must null-check each field. The SerializedName string on each field gives the exact JSON
 * key, which is why specialList1 stays distinct from specialList.
 */
data class ProfessionalGroupVolunteerItem(
    @field:SerializedName("id")
    val id: Long?,

    @field:SerializedName("schoolCode")
    val schoolCode: String?,

    @field:SerializedName("schoolName")
    val schoolName: String?,

    @field:SerializedName("schoolId")
    val schoolId: String?,

    @field:SerializedName("specialNum")
    val specialNum: String?,

    @field:SerializedName("province")
    val province: String?,

    @field:SerializedName("city")
    val city: String?,

    @field:SerializedName("schoolLabel")
    val schoolLabel: String?,

    @field:SerializedName("schoolType")
    val schoolType: String?,

    @field:SerializedName("schoolNature")
    val schoolNature: String?,

    @field:SerializedName("rate")
    val rate: String?,

    @field:SerializedName("levelTag")
    val levelTag: String?,

    @field:SerializedName("volunteerScore")
    val volunteerScore: Double?,

    @field:SerializedName("specialList")
    val specialList: List<SpecialListItem>?,

    @field:SerializedName("specialRemark")
    val specialRemark: String?,

    @field:SerializedName("specialList1")
    val specialList1: List<SpecialListItem>?,

    @field:SerializedName("keyVolunteer")
    val keyVolunteer: Boolean?,

    @field:SerializedName("industryFeature")
    val industryFeature: Boolean?
)
