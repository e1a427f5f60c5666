/*
 * Gson model read from the JSON keys named by each SerializedName.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Gson skips the constructor, so an absent key leaves a String null and isCollect false despite
 * the non-null types; the SecondName key must match its capital S.
 */
data class SpecialdetailTop(
    @field:SerializedName("isCollect") val isCollect: Boolean,
    @field:SerializedName("specialId") val specialId: String,
    @field:SerializedName("specialCode") val specialCode: String,
    @field:SerializedName("limitYear") val limitYear: String,
    @field:SerializedName("degree") val degree: String,
    @field:SerializedName("name") val name: String,
    @field:SerializedName("threeName") val threeName: String,
    @field:SerializedName("SecondName") val SecondName: String,
    @field:SerializedName("firstName") val firstName: String,
    @field:SerializedName("salaryAvg") val salaryAvg: String
)
