package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Optional school extras; each field may be null and needs checking.
 */
data class SchoolDetailExtra(
    @b_2("schoolSite")
    val schoolSite: String?, // 官网地址
    @b_2("addressList")
    val addressList: List<String>?, // 地址列表
    @b_2("contentDetail")
    val contentDetail: String?, // 详情内容
)
