/*
 * Gson model for optional school extras (website, address list and detail text), any of which may
 * be null.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class SchoolDetailExtra(
    @SerializedName("schoolSite")
    val schoolSite: String?, // 官网地址
    @SerializedName("addressList")
    val addressList: List<String>?, // 地址列表
    @SerializedName("contentDetail")
    val contentDetail: String?, // 详情内容
)
