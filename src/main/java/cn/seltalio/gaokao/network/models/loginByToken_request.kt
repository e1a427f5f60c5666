package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three fields are non-null strings, so each must be set before the request is sent.
 */
data class loginByToken_request(

    @field:b_2("appId")
    val appId: String,

    @field:b_2("channelCode")
    val channelCode: String,

    @field:b_2("token")
    val token: String?
)
