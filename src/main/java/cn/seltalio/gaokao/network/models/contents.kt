package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

//内容
data class contents(
    @field:b_2("title")
    val title: String,  // 标题
    @field:b_2("remark")
    val remark: String  // 详情
)
