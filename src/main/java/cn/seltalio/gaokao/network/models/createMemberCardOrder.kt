package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * The property is named pkg because package is a Kotlin keyword. The annotation still maps it to
 * the "package" key, and all fields are non-null.
 */
data class createMemberCardOrder(
    @field:b_2("appid")
    val appid: String,
    @field:b_2("noncestr")
    val noncestr: String,
    @field:b_2("package")
    val pkg: String,
    @field:b_2("partnerid")
    val partnerid: String,
    @field:b_2("prepayid")
    val prepayid: String,
    @field:b_2("sign")
    val sign: String,
    @field:b_2("timestamp")
    val timestamp: String,
    @field:b_2("responseBody")
    val responseBody: String,
    @field:b_2("orderMain")
    val orderMain: orderMain
)
