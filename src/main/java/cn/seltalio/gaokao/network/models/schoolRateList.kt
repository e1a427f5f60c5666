package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Each property takes the JSON key given in its SerializedName annotation, so a Kotlin name can be renamed
 * only if that key string stays. Here rate is a String; schoolRateList1 reads the same key as an
 * Int.
 */
data class schoolRateList(
    @SerializedName("specialNum")
    val specialNum: String,
    @SerializedName("rate")
    val rate: String,
    @SerializedName("rateName")
    val rateName: String,
    @SerializedName("rateRemark")
    val rateRemark: String,
    @SerializedName("remark")
    val remark: String,
    @SerializedName("valueResult")
    val valueResult: Int,
    @SerializedName("hisList")
    val hisList: List<hisList>,
    @SerializedName("schoolRank")
    val schoolRank: Long,
    @SerializedName("schoolScore")
    val schoolScore: Int,
    @SerializedName("rankRemark")
    val rankRemark: String,
    @SerializedName("sameRemark")
    val sameRemark: String
)
