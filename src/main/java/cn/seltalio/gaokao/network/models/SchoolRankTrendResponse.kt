package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field is nullable, so a response missing any key still maps; rank is kept as text, not a
 * number.
 */
data class SchoolRankTrendResponse(
    @field:JsonFieldName("year") val year: Int?,
    @field:JsonFieldName("rank") val rank: String?,
    @field:JsonFieldName("trend") val trend: Int?,
    @field:JsonFieldName("list") val list: List<RankTrendItem>?,
    @field:JsonFieldName("remark") val remark: String?,
)
