package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * JSON-bound pair; the annotation strings, not property names, must match the payload keys.
 */
data class jobFb(
    @JsonFieldName("num") val num: Int,
    @JsonFieldName("name") val name: String
)
