package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Mirrors a JSON payload; each property binds to the key named in its annotation, so renaming a
 * property is safe but changing the annotation string breaks decoding.
 */
data class jobDetail(
    @JsonFieldName("count") val count: Long,
    @JsonFieldName("majorName") val majorName: String,
    @JsonFieldName("peopleMonth") val peopleMonth: String,
    @JsonFieldName("peopleRate") val peopleRate: String,
    @JsonFieldName("peopleAvg") val peopleAvg: String,
    @JsonFieldName("peopleList") val peopleList: List<peopleList>,
    @JsonFieldName("eduList") val eduList: List<eduList>,
    @JsonFieldName("majorSpecialList") val majorSpecialList: List<majorSpecialList>,
    @JsonFieldName("majorJobList") val majorJobList: List<majorJobList>,
    @JsonFieldName("dateTime") val dateTime: String
)
