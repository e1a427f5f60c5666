package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Paged wrapper: records holds the current page, with total, size and current describing the
 * paging.
 */
data class informationInfo(
    @field:JsonFieldName("records") val records: List<records>,
    @field:JsonFieldName("total") val total: Int,
    @field:JsonFieldName("size") val size: Int,
    @field:JsonFieldName("current") val current: Int
)
