/*
 * Holds one year-value point where both arrive as nullable text, so callers must null-check and
 * parse them.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class RankTrendItem(
    @field:SerializedName("year")
    val year: String?,

    @field:SerializedName("value")
    val value: String?
)
