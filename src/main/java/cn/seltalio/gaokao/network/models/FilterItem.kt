package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * A recursive tree node. Treat a null childList as a leaf, the same as an empty list.
 */
data class FilterItem(
    @b_2("name")
    val name: String,
    @b_2("value")
    val value: String,
    @b_2("childList")
    val childList: List<FilterItem>?
)
