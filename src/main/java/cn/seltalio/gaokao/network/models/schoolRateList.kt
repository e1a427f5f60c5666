package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each property takes the JSON key given in its b_2 annotation, so a Kotlin name can be renamed
 * only if that key string stays. Here rate is a String; schoolRateList1 reads the same key as an
 * Int.
 */
data class schoolRateList(
    @b_2("specialNum")
    val specialNum: String,
    @b_2("rate")
    val rate: String,
    @b_2("rateName")
    val rateName: String,
    @b_2("rateRemark")
    val rateRemark: String,
    @b_2("remark")
    val remark: String,
    @b_2("valueResult")
    val valueResult: Int,
    @b_2("hisList")
    val hisList: List<hisList>,
    @b_2("schoolRank")
    val schoolRank: Long,
    @b_2("schoolScore")
    val schoolScore: Int,
    @b_2("rankRemark")
    val rankRemark: String,
    @b_2("sameRemark")
    val sameRemark: String
)
