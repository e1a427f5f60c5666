package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * 搭配专业统计 响应数据模型
 *
 * @property isVip                  是否是会员
 * @property all                    全部专业数量
 * @property chong                  冲
 * @property wen                    稳
 * @property bao                    保
 * @property dateTime               返回时间戳
 */
data class matchSpecialCountResponse(
    @SerializedName("isVip")
    val isVip: Int,             // 是否是会员
    @SerializedName("all")
    val all: Int,               // 全部专业数量
    @SerializedName("chong")
    val chong: Int,         // 冲
    @SerializedName("wen")
    val wen: Int,           // 稳
    @SerializedName("bao")
    val bao: Int,           // 保
    @SerializedName("dateTime")
    val dateTime: String   // 返回时间戳
)
