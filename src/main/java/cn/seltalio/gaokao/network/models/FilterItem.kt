/*
 * Pairs a filter name with a value, and childList nests more FilterItems to form a tree; childList
 * may be null.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class FilterItem(
    @SerializedName("name")
    val name: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("childList")
    val childList: List<FilterItem>?
)
