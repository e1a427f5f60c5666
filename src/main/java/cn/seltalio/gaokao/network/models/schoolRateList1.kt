/*
 * Gson model for one JSON object. Unlike schoolRateList, it adds batchNo and has no hisList,
 * remark or valueResult, so JSON carrying those keys loses them when decoded here.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class schoolRateList1(
    @SerializedName("specialNum")
    val specialNum: String,
    @SerializedName("rate")
    val rate: Int,
    @SerializedName("rateName")
    val rateName: String,
    @SerializedName("rateRemark")
    val rateRemark: String,
    @SerializedName("schoolRank")
    val schoolRank: Long,
    @SerializedName("schoolScore")
    val schoolScore: Int,
    @SerializedName("batchNo")
    val batchNo: String,
    @SerializedName("rankRemark")
    val rankRemark: String,
    @SerializedName("sameRemark")
    val sameRemark: String
)
