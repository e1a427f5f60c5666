/*
 * Gson model of a member card order reply, carrying the JSON's string values and a nested
 * orderMain object.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * The JSON key package is a Kotlin keyword, so it is bound to the pkg property instead.
 */
data class createMemberCardOrder(
    @field:SerializedName("appid")
    val appid: String,
    @field:SerializedName("noncestr")
    val noncestr: String,
    @field:SerializedName("package")
    val pkg: String,
    @field:SerializedName("partnerid")
    val partnerid: String,
    @field:SerializedName("prepayid")
    val prepayid: String,
    @field:SerializedName("sign")
    val sign: String,
    @field:SerializedName("timestamp")
    val timestamp: String,
    @field:SerializedName("responseBody")
    val responseBody: String,
    @field:SerializedName("orderMain")
    val orderMain: orderMain
)
