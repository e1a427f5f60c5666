package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field is non-null, so a response missing any of these keys, or sending null, cannot be
 * mapped to this class; the six scores are fractional values.
 */
data class SchoolMyd(
    @JsonFieldName("id") val id: String,
    @JsonFieldName("schoolId") val schoolId: String,
    @JsonFieldName("strength") val strength: Double,
    @JsonFieldName("configuration") val configuration: Double,
    @JsonFieldName("campusLife") val campusLife: Double,
    @JsonFieldName("development") val development: Double,
    @JsonFieldName("teachers") val teachers: Double,
    @JsonFieldName("salary") val salary: Double
)
