package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Each property maps to the JSON key named in its JsonFieldName annotation, so renaming a property
 * keeps the wire format. Every field is nullable, so a payload missing any key still builds an
 * instance. Counts and fees such as enrollmentNum and tuitionFee are strings, so callers must
 * parse them before doing arithmetic.
 */
data class ProfessionalVolunteerItem(
    @JsonFieldName("bindId") val bindId: String?,
    @JsonFieldName("id") val id: Long?,
    @JsonFieldName("schoolCode") val schoolCode: String?,
    @JsonFieldName("schoolName") val schoolName: String?,
    @JsonFieldName("schoolId") val schoolId: String?,
    @JsonFieldName("specialNum") val specialNum: String?,
    @JsonFieldName("province") val province: String?,
    @JsonFieldName("city") val city: String?,
    @JsonFieldName("schoolLabel") val schoolLabel: String?,
    @JsonFieldName("schoolType") val schoolType: String?,
    @JsonFieldName("schoolNature") val schoolNature: String?,
    @JsonFieldName("rate") val rate: String?,
    @JsonFieldName("levelTag") val levelTag: String?,
    @JsonFieldName("volunteerScore") val volunteerScore: Double?,
    @JsonFieldName("spCode") val spCode: String?,
    @JsonFieldName("spName") val spName: String?,
    @JsonFieldName("spId") val spId: String?,
    @JsonFieldName("enrollmentNum") val enrollmentNum: String?,
    @JsonFieldName("tuitionFee") val tuitionFee: String?,
    @JsonFieldName("limitYear") val limitYear: String?,
    @JsonFieldName("remark") val remark: String?,
    @JsonFieldName("rate1") val rate1: String?,
    @JsonFieldName("keyVolunteer") val keyVolunteer: Boolean?,
    @JsonFieldName("industryFeature") val industryFeature: Boolean?
)
