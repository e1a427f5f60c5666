package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * 成绩浮动范围
 *
 * 最低分与最高分各自的起止值。
 *
 * @param minEnd 最低分区间结束值
 * @param maxStart 最高分区间起始值
 * @param maxEnd 最高分区间结束值
 * @param minStart 最低分区间起始值
 */
data class ScoreFloatResponse(
    @SerializedName("minEnd") val minEnd: Int,
    @SerializedName("maxStart") val maxStart: Int,
    @SerializedName("maxEnd") val maxEnd: Int,
    @SerializedName("minStart") val minStart: Int,
)
