/*
 * Holds two lists of SchoolScaleTop5Item under up and down, plus name, subjectType, and year and
 * dateTime, which are kept as strings.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class SchoolScaleTop5(
    @field:SerializedName("up") val up: List<SchoolScaleTop5Item>,
    @field:SerializedName("down") val down: List<SchoolScaleTop5Item>,
    @field:SerializedName("name") val name: String,
    @field:SerializedName("subjectType") val subjectType: String,
    @field:SerializedName("year") val year: String,
    @field:SerializedName("dateTime") val dateTime: String,
)
