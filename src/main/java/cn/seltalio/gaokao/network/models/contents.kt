package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

//内容
data class contents(
    @field:SerializedName("title")
    val title: String,  // 标题
    @field:SerializedName("remark")
    val remark: String  // 详情
)
