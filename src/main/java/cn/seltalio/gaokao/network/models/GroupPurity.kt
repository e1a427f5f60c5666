/*
 * Holds one purity record parsed from JSON by Gson, with each property bound to its JSON key
 * through @SerializedName.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a missing key leaves it null, and flag-like values such as isType
 * and hasOtherCategory stay as strings with no conversion.
 */
data class GroupPurity(
    @SerializedName("purity")
    val purity: String?,
    @SerializedName("purityRef")
    val purityRef: String?,
    @SerializedName("purityType")
    val purityType: String?,
    @SerializedName("typeName")
    val typeName: String?,
    @SerializedName("isType")
    val isType: String?,
    @SerializedName("hasOtherCategory")
    val hasOtherCategory: String?,
    @SerializedName("purityLabel")
    val purityLabel: String?,
    @SerializedName("remark1")
    val remark1: List<String>?,
    @SerializedName("remark2")
    val remark2: List<String>?
)
