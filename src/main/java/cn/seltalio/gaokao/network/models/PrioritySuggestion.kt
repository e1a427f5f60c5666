/*
 * Gson reads a priorityItem and its sortingReason from JSON, both nullable.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class PrioritySuggestion(
    @SerializedName("priorityItem")
    val priorityItem: String?,
    @SerializedName("sortingReason")
    val sortingReason: String?
)
