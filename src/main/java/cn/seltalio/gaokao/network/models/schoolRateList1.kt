package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Shares several keys with schoolRateList but reads rate as an Int and drops hisList. A response
 * where rate is not numeric would not fit this shape.
 */
data class schoolRateList1(
    @b_2("specialNum")
    val specialNum: String,
    @b_2("rate")
    val rate: Int,
    @b_2("rateName")
    val rateName: String,
    @b_2("rateRemark")
    val rateRemark: String,
    @b_2("schoolRank")
    val schoolRank: Long,
    @b_2("schoolScore")
    val schoolScore: Int,
    @b_2("batchNo")
    val batchNo: String,
    @b_2("rankRemark")
    val rankRemark: String,
    @b_2("sameRemark")
    val sameRemark: String
)
