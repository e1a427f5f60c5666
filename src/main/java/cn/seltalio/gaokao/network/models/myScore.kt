/*
 * Gson-mapped score record holding a score with its rank and year, all as non-nullable numbers.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class myScore(
    @field:SerializedName("rankNum")
    val rankNum: Long,
    @field:SerializedName("score")
    val score: Int,
    @field:SerializedName("year")
    val year: Int
)
