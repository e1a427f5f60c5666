/*
 * Holds one school's record that Gson reads from JSON: two identifying strings and six Double
 * values, each filled from the key named in its @SerializedName.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class SchoolMyd(
    @SerializedName("id") val id: String,
    @SerializedName("schoolId") val schoolId: String,
    @SerializedName("strength") val strength: Double,
    @SerializedName("configuration") val configuration: Double,
    @SerializedName("campusLife") val campusLife: Double,
    @SerializedName("development") val development: Double,
    @SerializedName("teachers") val teachers: Double,
    @SerializedName("salary") val salary: Double
)
