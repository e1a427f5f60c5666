package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Pairs a month number with a count; num is Long, so the count may exceed Int range.
 */
data class peopleList(
    @b_2("month")
    val month: Int,
    @b_2("num")
    val num: Long
)
