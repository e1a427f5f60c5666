/*
 * Gson model for one tag; every field is nullable, so keys absent from the JSON stay null.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class Tag(
    @SerializedName("isPermanent") val isPermanent: Boolean?,
    @SerializedName("tagType") val tagType: String?,
    @SerializedName("tagName") val tagName: String?,
    @SerializedName("ruleDescription") val ruleDescription:  String?,
)
