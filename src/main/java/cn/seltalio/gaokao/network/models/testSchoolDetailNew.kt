package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * size is a separate field; nothing here ties it to list.size.
 */
data class testSchoolDetailNew(
    @field:b_2("size")
    val size: Int,
    @field:b_2("list")
    val list: List<testSchoolDetailNew_list>,
    @field:b_2("isVip")
    val isVip: String,
    @field:b_2("userInfo")
    val userInfo: userInfo
)
