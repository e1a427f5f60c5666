package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Fields are non-null; year and value are Int here, while RankTrendItem holds them as nullable
 * Strings.
 */
data class RankItem(
    @field:b_2("id")
    val id: String,

    @field:b_2("schoolId")
    val schoolId: String,

    @field:b_2("year")
    val year: Int,

    @field:b_2("value")
    val value: Int,

    @field:b_2("type")
    val type: String
)
