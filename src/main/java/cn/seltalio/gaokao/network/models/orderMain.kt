package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Field names must match the JSON keys given in each b_2 annotation, not the Kotlin names. Every
 * property is non-null, so the declared types promise values for all keys; amount and payAmount
 * are Double while discountPrice arrives as a String, so comparing them needs a conversion first.
 */
data class orderMain(
    @b_2("id")
    val id: String,
    @b_2("memberId")
    val memberId: String,
    @b_2("orderName")
    val orderName: String,
    @b_2("orderCode")
    val orderCode: String,
    @b_2("thirdOrderCode")
    val thirdOrderCode: String,
    @b_2("amount")
    val amount: Double,
    @b_2("payAmount")
    val payAmount: Double,
    @b_2("discountPrice")
    val discountPrice: String,
    @b_2("payType")
    val payType: String,
    @b_2("payTime")
    val payTime: String,
    @b_2("busType")
    val busType: Int,
    @b_2("orderType")
    val orderType: Int,
    @b_2("channel")
    val channel: String,
    @b_2("status")
    val status: Int,
    @b_2("commentStatus")
    val commentStatus: String,
    @b_2("operationRemark")
    val operationRemark: String,
    @b_2("solveTime")
    val solveTime: String,
    @b_2("appId")
    val appId: String,
    @b_2("orderRemark")
    val orderRemark: String,
    @b_2("remark")
    val remark: String,
    @b_2("delFlag")
    val delFlag: String,
    @b_2("createTime")
    val createTime: String
)
