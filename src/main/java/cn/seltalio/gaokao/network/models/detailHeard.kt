package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is non-null. monthAvg is a Long while salaryAvg and rank are Int, and rate is a
 * string.
 */
data class detailHeard(
    @field:b_2("salaryAvg")
    val salaryAvg: Int,

    @field:b_2("rank")
    val rank: Int,

    @field:b_2("rate")
    val rate: String,

    @field:b_2("monthAvg")
    val monthAvg: Long,

    @field:b_2("dateTime")
    val dateTime: String
)
