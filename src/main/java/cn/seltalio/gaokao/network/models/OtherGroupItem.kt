package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field is nullable, so a missing or null JSON key leaves that property null; score stays an
 * Int, never a string.
 */
data class OtherGroupItem(
    @JsonFieldName("docId")
    val docId: String?,
    @JsonFieldName("specialNum")
    val specialNum: String?,
    @JsonFieldName("rateStr")
    val rateStr: String?,
    @JsonFieldName("rateType")
    val rateType: String?,
    @JsonFieldName("score")
    val score: Int?
)
