package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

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
    @b_2("isVip")
    val isVip: Int,             // 是否是会员
    @b_2("all")
    val all: Int,               // 全部专业数量
    @b_2("chong")
    val chong: Int,         // 冲
    @b_2("wen")
    val wen: Int,           // 稳
    @b_2("bao")
    val bao: Int,           // 保
    @b_2("dateTime")
    val dateTime: String   // 返回时间戳
)
