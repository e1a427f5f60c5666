package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

//赋分大学匹配返回响应
data class matchingRedResponse(
    @b_2("size")val size: Int?,
    @b_2("list")val list: List<matchlist>,
)
