/*
 * Holds lists of FilterItem grouped under the JSON keys A-G, H-J, L-S and T-Z.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * The annotations are needed because those keys contain hyphens, which Kotlin property names
 * cannot.
 */
data class GroupRegionList(
    @SerializedName("A-G")
    val ag: List<FilterItem>?,
    @SerializedName("H-J")
    val hj: List<FilterItem>?,
    @SerializedName("L-S")
    val ls: List<FilterItem>?,
    @SerializedName("T-Z")
    val tz: List<FilterItem>?
)
