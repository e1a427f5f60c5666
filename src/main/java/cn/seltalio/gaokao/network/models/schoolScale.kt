package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * A payload nests schoolScaleList entries under the list key, with year1 and year2 read as
 * strings.
 */
data class schoolScale(
    @b_2("name")
    val name: String,
    @b_2("count")
    val count: Int,
    @b_2("list")
    val list: List<schoolScaleList>,
    @b_2("subjectType")
    val subjectType: String,
    @b_2("year1")
    val year1: String,
    @b_2("year2")
    val year2: String
)
