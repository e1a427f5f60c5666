package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

data class majorJobList(
    @b_2("name")
    val name:String,
    @b_2("rateStr")
    val rateStr:Int
)
