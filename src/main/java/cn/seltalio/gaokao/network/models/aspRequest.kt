package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The num field is carried as a String, not a number.
 */
data class aspRequest(
    @JsonFieldName("aspirationId")
    val aspirationId: String,
    @JsonFieldName("email")
    val email: String,
    @JsonFieldName("num")
    val num: String
)
