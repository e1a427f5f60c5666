package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * All four fields are non-null Strings without defaults, so each key must appear in the JSON.
 */
data class specialSearchResponse(
    @JsonFieldName("name")
    val name: String,
    @JsonFieldName("id")
    val id: String,
    @JsonFieldName("threeName")
    val threeName: String,
    @JsonFieldName("secondName")
    val secondName: String
)
