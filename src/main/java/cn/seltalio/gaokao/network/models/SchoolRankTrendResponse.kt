/*
 * Holds a school's rank trend for a year as parsed by Gson; every field is nullable, so absent
 * JSON keys stay null.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class SchoolRankTrendResponse(
    @field:SerializedName("year") val year: Int?,
    @field:SerializedName("rank") val rank: String?,
    @field:SerializedName("trend") val trend: Int?,
    @field:SerializedName("list") val list: List<RankTrendItem>?,
    @field:SerializedName("remark") val remark: String?,
)
