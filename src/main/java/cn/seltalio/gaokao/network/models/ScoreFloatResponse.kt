package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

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
    @JsonFieldName("minEnd") val minEnd: Int,
    @JsonFieldName("maxStart") val maxStart: Int,
    @JsonFieldName("maxEnd") val maxEnd: Int,
    @JsonFieldName("minStart") val minStart: Int,
)
