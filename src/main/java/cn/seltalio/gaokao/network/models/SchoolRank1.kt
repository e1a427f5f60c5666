package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * All three fields are required and non-null; year and value are whole numbers.
 */
data class SchoolRank1(
    @JsonFieldName("year") val year: Int,
    @JsonFieldName("type") val type: String,
    @JsonFieldName("value") val value: Int
)
