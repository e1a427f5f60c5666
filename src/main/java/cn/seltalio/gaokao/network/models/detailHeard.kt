/*
 * Gson model of summary figures: salaryAvg and rank as Int, monthAvg as Long, and rate and
 * dateTime kept as strings.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class detailHeard(
    @field:SerializedName("salaryAvg")
    val salaryAvg: Int,

    @field:SerializedName("rank")
    val rank: Int,

    @field:SerializedName("rate")
    val rate: String,

    @field:SerializedName("monthAvg")
    val monthAvg: Long,

    @field:SerializedName("dateTime")
    val dateTime: String
)
