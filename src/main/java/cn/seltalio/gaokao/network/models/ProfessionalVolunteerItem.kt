package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Each property maps to the JSON key named in its SerializedName annotation, so renaming a property
 * keeps the wire format. Every field is nullable, so a payload missing any key still builds an
 * instance. Counts and fees such as enrollmentNum and tuitionFee are strings, so callers must
 * parse them before doing arithmetic.
 */
data class ProfessionalVolunteerItem(
    @SerializedName("bindId") val bindId: String?,
    @SerializedName("id") val id: Long?,
    @SerializedName("schoolCode") val schoolCode: String?,
    @SerializedName("schoolName") val schoolName: String?,
    @SerializedName("schoolId") val schoolId: String?,
    @SerializedName("specialNum") val specialNum: String?,
    @SerializedName("province") val province: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("schoolLabel") val schoolLabel: String?,
    @SerializedName("schoolType") val schoolType: String?,
    @SerializedName("schoolNature") val schoolNature: String?,
    @SerializedName("rate") val rate: String?,
    @SerializedName("levelTag") val levelTag: String?,
    @SerializedName("volunteerScore") val volunteerScore: Double?,
    @SerializedName("spCode") val spCode: String?,
    @SerializedName("spName") val spName: String?,
    @SerializedName("spId") val spId: String?,
    @SerializedName("enrollmentNum") val enrollmentNum: String?,
    @SerializedName("tuitionFee") val tuitionFee: String?,
    @SerializedName("limitYear") val limitYear: String?,
    @SerializedName("remark") val remark: String?,
    @SerializedName("rate1") val rate1: String?,
    @SerializedName("keyVolunteer") val keyVolunteer: Boolean?,
    @SerializedName("industryFeature") val industryFeature: Boolean?
)
