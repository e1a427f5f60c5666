package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike SpecialListItem, all fields are non-null. The "SecondName" key is capitalised unlike its
 * siblings, and salaryAvg stays a string.
 */
data class SpecialdetailTop(
    @field:b_2("isCollect") val isCollect: Boolean,
    @field:b_2("specialId") val specialId: String,
    @field:b_2("specialCode") val specialCode: String,
    @field:b_2("limitYear") val limitYear: String,
    @field:b_2("degree") val degree: String,
    @field:b_2("name") val name: String,
    @field:b_2("threeName") val threeName: String,
    @field:b_2("SecondName") val SecondName: String,
    @field:b_2("firstName") val firstName: String,
    @field:b_2("salaryAvg") val salaryAvg: String
)
