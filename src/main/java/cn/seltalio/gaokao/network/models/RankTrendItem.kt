package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are nullable Strings, so parse and null-check before numeric use.
 */
data class RankTrendItem(
    @field:b_2("year")
    val year: String?,

    @field:b_2("value")
    val value: String?
)
