package cn.seltalio.gaokao.network.models

import G4.b_2

/**
 * Both fields are nullable Strings, so parse and null-check before numeric use.
 */
data class RankTrendItem(
    @field:b_2("year")
    val year: String?,

    @field:b_2("value")
    val value: String?
)
