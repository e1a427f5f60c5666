package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * 分数位次项。
 *
 * @param unit 单位。
 * @param year 年份。
 * @param num 数值。
 */
data class ScoreRankItem(
    @SerializedName("unit") val unit: String,
    @SerializedName("year") val year: Int,
    @SerializedName("num") val num: Double,
)
