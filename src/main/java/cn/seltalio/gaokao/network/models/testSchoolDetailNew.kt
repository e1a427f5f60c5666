/*
 * Gson model of one school-detail response: a count, the list of school entries, a VIP flag and
 * the user's info.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class testSchoolDetailNew(
    @field:SerializedName("size")
    val size: Int,
    @field:SerializedName("list")
    val list: List<testSchoolDetailNew_list>,
    @field:SerializedName("isVip")
    val isVip: String,
    @field:SerializedName("userInfo")
    val userInfo: userInfo
)
