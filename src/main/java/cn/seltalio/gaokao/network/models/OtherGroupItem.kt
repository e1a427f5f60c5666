/*
 * Gson maps a JSON object onto these five nullable fields by key.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * A missing or null key leaves the matching field null.
 */
data class OtherGroupItem(
    @SerializedName("docId")
    val docId: String?,
    @SerializedName("specialNum")
    val specialNum: String?,
    @SerializedName("rateStr")
    val rateStr: String?,
    @SerializedName("rateType")
    val rateType: String?,
    @SerializedName("score")
    val score: Int?
)
