package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field defaults to null, so a payload missing any key still builds an instance.
 */
data class CareerItem(
    @JsonFieldName("name")
    val name: String? = null,

    @JsonFieldName("rate")
    val rate: String? = null,

    @JsonFieldName("grade")
    val grade: String? = null
)
