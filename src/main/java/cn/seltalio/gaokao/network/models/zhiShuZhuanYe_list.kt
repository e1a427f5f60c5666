package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Each property is bound to the JSON key named in its JsonFieldName annotation. All fields are
 * non-null, so a missing or null key cannot be held here. jkData is the only fractional value.
 */
data class zhiShuZhuanYe_list(
    @JsonFieldName("firstName") val firstName: String,
    @JsonFieldName("twoName") val twoName: String,
    @JsonFieldName("gzData") val gzData: Int,
    @JsonFieldName("count") val count: Int,
    @JsonFieldName("specialName") val specialName: String,
    @JsonFieldName("threeName") val threeName: String,
    @JsonFieldName("sort") val sort: Int,
    @JsonFieldName("searchData") val searchData: Int,
    @JsonFieldName("jkData") val jkData: Double,
    @JsonFieldName("specialId") val specialId: String
)
