package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only avatar, openid and unionid may be null; phone, smsCode and the rest are non-null strings,
 * so each must be filled before sending.
 */
data class login_request(

    @field:b_2("nickname")
    val nickname: String,

    @field:b_2("avatar")
    val avatar: String?,

    @field:b_2("phone")
    val phone: String,

    @field:b_2("channelCode")
    val channelCode: String,

    @field:b_2("openid")
    val openid: String?,

    @field:b_2("unionid")
    val unionid: String?,

    @field:b_2("appId")
    val appId: String,

    @field:b_2("smsCode")
    val smsCode: String,

    @field:b_2("devicename")
    val devicename: String
)
