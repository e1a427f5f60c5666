package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Both fields default to null, so an empty JSON object still yields an item.
 */
data class PreferenceItem(
    @JsonFieldName("id")
    val id: String? = null,
    @JsonFieldName("name")
    val name: String? = null
)
