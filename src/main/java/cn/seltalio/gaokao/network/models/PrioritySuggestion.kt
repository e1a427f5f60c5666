package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Pairs an item with its sortingReason; either may be null independently.
 */
data class PrioritySuggestion(
    @JsonFieldName("priorityItem")
    val priorityItem: String?,
    @JsonFieldName("sortingReason")
    val sortingReason: String?
)
