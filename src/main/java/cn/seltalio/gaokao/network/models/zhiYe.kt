package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * All three fields, including id and code, are strings, so their values are kept as text.
 */
data class zhiYe(
    @JsonFieldName("name") val name: String,
    @JsonFieldName("code") val code: String,
    @JsonFieldName("id") val id: String
)
