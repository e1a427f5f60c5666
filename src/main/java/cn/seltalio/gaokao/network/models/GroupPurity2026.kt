/*
 * Has the same properties and JSON keys as GroupPurity, so the same JSON can be parsed into either
 * type.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Because it is a separate class, a GroupPurity2026 cannot be passed where a GroupPurity is
 * expected, even though the fields match.
 */
data class GroupPurity2026(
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
