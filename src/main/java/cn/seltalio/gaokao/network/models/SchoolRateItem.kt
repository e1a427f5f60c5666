package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * All three fields are non-null, so each entry must carry rate, num and type.
 */
data class SchoolRateItem(
    @field:JsonFieldName("rate") val rate: Double,
    @field:JsonFieldName("num") val num: Double,
    @field:JsonFieldName("type") val type: Int,
)
