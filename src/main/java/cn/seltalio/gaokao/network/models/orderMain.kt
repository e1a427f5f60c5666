package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Field names must match the JSON keys given in each SerializedName annotation, not the Kotlin names. Every
 * property is non-null, so the declared types promise values for all keys; amount and payAmount
 * are Double while discountPrice arrives as a String, so comparing them needs a conversion first.
 */
data class orderMain(
    @SerializedName("id")
    val id: String,
    @SerializedName("memberId")
    val memberId: String,
    @SerializedName("orderName")
    val orderName: String,
    @SerializedName("orderCode")
    val orderCode: String,
    @SerializedName("thirdOrderCode")
    val thirdOrderCode: String,
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("payAmount")
    val payAmount: Double,
    @SerializedName("discountPrice")
    val discountPrice: String,
    @SerializedName("payType")
    val payType: String,
    @SerializedName("payTime")
    val payTime: String,
    @SerializedName("busType")
    val busType: Int,
    @SerializedName("orderType")
    val orderType: Int,
    @SerializedName("channel")
    val channel: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("commentStatus")
    val commentStatus: String,
    @SerializedName("operationRemark")
    val operationRemark: String,
    @SerializedName("solveTime")
    val solveTime: String,
    @SerializedName("appId")
    val appId: String,
    @SerializedName("orderRemark")
    val orderRemark: String,
    @SerializedName("remark")
    val remark: String,
    @SerializedName("delFlag")
    val delFlag: String,
    @SerializedName("createTime")
    val createTime: String
)
