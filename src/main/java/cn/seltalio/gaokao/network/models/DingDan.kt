package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * 订单对象
 */
data class DingDan(
    @SerializedName("id") val id: String,
    @SerializedName("memberId") val memberId: String,
    @SerializedName("orderName") val orderName: String,
    @SerializedName("orderCode") val orderCode: String,
    @SerializedName("thirdOrderCode") val thirdOrderCode: String?,
    @SerializedName("amount") val amount: Int,
    @SerializedName("payAmount") val payAmount: Int,
    @SerializedName("discountPrice") val discountPrice: Int,
    @SerializedName("payType") val payType: String,
    @SerializedName("payTime") val payTime: String,
    @SerializedName("busType") val busType: Int,
    @SerializedName("orderType") val orderType: Int,
    @SerializedName("channel") val channel: String,
    @SerializedName("status") val status: Int,
    @SerializedName("commentStatus") val commentStatus: Int,
    @SerializedName("operationRemark") val operationRemark: String?,
    @SerializedName("solveTime") val solveTime: String?,
    @SerializedName("appId") val appId: String,
    @SerializedName("orderRemark") val orderRemark: String,
    @SerializedName("remark") val remark: String?,
    @SerializedName("delFlag") val delFlag: Int,
    @SerializedName("createBy") val createBy: String?,
    @SerializedName("createTime") val createTime: String,
    @SerializedName("updateBy") val updateBy: String?,
    @SerializedName("updateTime") val updateTime: String?,
    @SerializedName("params") val params: String?,
    @SerializedName("memberCode") val memberCode: String?,
    @SerializedName("memberCreateTime") val memberCreateTime: String?,
    @SerializedName("examinationUrl") val examinationUrl: String?,
    @SerializedName("startTime") val startTime: String?,
    @SerializedName("endTime") val endTime: String?,
)
