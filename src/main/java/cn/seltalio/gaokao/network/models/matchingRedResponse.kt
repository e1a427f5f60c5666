package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

//赋分大学匹配返回响应
data class matchingRedResponse(
    @SerializedName("size")val size: Int?,
    @SerializedName("list")val list: List<matchlist>,
)
