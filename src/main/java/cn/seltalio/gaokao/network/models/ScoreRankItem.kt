package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * 分数位次项。
 *
 * @param unit 单位。
 * @param year 年份。
 * @param num 数值。
 */
data class ScoreRankItem(
    @JsonFieldName("unit") val unit: String,
    @JsonFieldName("year") val year: Int,
    @JsonFieldName("num") val num: Double,
)
