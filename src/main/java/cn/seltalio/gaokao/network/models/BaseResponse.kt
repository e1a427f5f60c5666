package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * 基础响应模型
 * 用于接收 API 返回的 JSON 数据
 */
data class BaseResponse<T>(
        @field:JsonFieldName("success")
        val success: Boolean,
        @field:JsonFieldName("code")
        val code: Int,
        @field:JsonFieldName("message")
        val message: String?,
        @field:JsonFieldName("result")
        val result: T
)
