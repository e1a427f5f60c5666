package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * parentName is a plain string beside code. No link to a parent zhiYe object is made.
 */
data class zhiYeSouSuo(
    @JsonFieldName("name") val name: String,
    @JsonFieldName("code") val code: String,
    @JsonFieldName("parentName") val parentName: String
)
