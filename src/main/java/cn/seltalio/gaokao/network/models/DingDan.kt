package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * 订单对象
 */
data class DingDan(
    @JsonFieldName("id") val id: String,
    @JsonFieldName("memberId") val memberId: String,
    @JsonFieldName("orderName") val orderName: String,
    @JsonFieldName("orderCode") val orderCode: String,
    @JsonFieldName("thirdOrderCode") val thirdOrderCode: String?,
    @JsonFieldName("amount") val amount: Int,
    @JsonFieldName("payAmount") val payAmount: Int,
    @JsonFieldName("discountPrice") val discountPrice: Int,
    @JsonFieldName("payType") val payType: String,
    @JsonFieldName("payTime") val payTime: String,
    @JsonFieldName("busType") val busType: Int,
    @JsonFieldName("orderType") val orderType: Int,
    @JsonFieldName("channel") val channel: String,
    @JsonFieldName("status") val status: Int,
    @JsonFieldName("commentStatus") val commentStatus: Int,
    @JsonFieldName("operationRemark") val operationRemark: String?,
    @JsonFieldName("solveTime") val solveTime: String?,
    @JsonFieldName("appId") val appId: String,
    @JsonFieldName("orderRemark") val orderRemark: String,
    @JsonFieldName("remark") val remark: String?,
    @JsonFieldName("delFlag") val delFlag: Int,
    @JsonFieldName("createBy") val createBy: String?,
    @JsonFieldName("createTime") val createTime: String,
    @JsonFieldName("updateBy") val updateBy: String?,
    @JsonFieldName("updateTime") val updateTime: String?,
    @JsonFieldName("params") val params: String?,
    @JsonFieldName("memberCode") val memberCode: String?,
    @JsonFieldName("memberCreateTime") val memberCreateTime: String?,
    @JsonFieldName("examinationUrl") val examinationUrl: String?,
    @JsonFieldName("startTime") val startTime: String?,
    @JsonFieldName("endTime") val endTime: String?,
)
