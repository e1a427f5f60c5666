package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * 基础响应模型
 * 用于接收 API 返回的 JSON 数据
 */
data class BaseResponse<T>(
        @field:SerializedName("success")
        val success: Boolean,
        @field:SerializedName("code")
        val code: Int,
        @field:SerializedName("message")
        val message: String?,
        @field:SerializedName("result")
        val result: T
)
