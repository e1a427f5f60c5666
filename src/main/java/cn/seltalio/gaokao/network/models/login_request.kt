/*
 * Bundles nine string fields under the JSON keys their SerializedName annotations give; avatar,
 * openid and unionid may be null, while the other six, such as phone and smsCode, are non-null
 * Strings.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class login_request(

    @field:SerializedName("nickname")
    val nickname: String,

    @field:SerializedName("avatar")
    val avatar: String?,

    @field:SerializedName("phone")
    val phone: String,

    @field:SerializedName("channelCode")
    val channelCode: String,

    @field:SerializedName("openid")
    val openid: String?,

    @field:SerializedName("unionid")
    val unionid: String?,

    @field:SerializedName("appId")
    val appId: String,

    @field:SerializedName("smsCode")
    val smsCode: String,

    @field:SerializedName("devicename")
    val devicename: String
)
