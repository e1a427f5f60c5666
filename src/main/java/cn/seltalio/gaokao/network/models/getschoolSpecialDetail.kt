package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Only name is required; every other field defaults to null, so a response that omits them still
 * maps. All values, including ranks and counts, arrive as strings.
 */
data class getschoolSpecialDetail(
    @field:JsonFieldName("name") val name: String,
    @field:JsonFieldName("limitYear") val limitYear: String? = null,
    @field:JsonFieldName("batchName") val batchName: String? = null,
    @field:JsonFieldName("zytjRank") val zytjRank: String? = null,
    @field:JsonFieldName("zytjCount") val zytjCount: String? = null,
    @field:JsonFieldName("sort") val sort: String? = null,
    @field:JsonFieldName("isFeature") val isFeature: String? = null,
    @field:JsonFieldName("rankScore") val rankScore: String? = null,
    @field:JsonFieldName("isDoubleFirst") val isDoubleFirst: String? = null
)
