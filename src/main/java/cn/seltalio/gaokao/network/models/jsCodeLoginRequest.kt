package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Request body sent as JSON. Only avatar, jsCode and unionid are nullable; every other field must
 * be supplied as a non-null String when constructing.
 */
data class jsCodeLoginRequest(
    @JsonFieldName("client") val client: String,
    @JsonFieldName("nickname") val nickname: String,
    @JsonFieldName("avatar") val avatar: String?,
    @JsonFieldName("phone") val phone: String,
    @JsonFieldName("channelCode") val channelCode: String,
    @JsonFieldName("jsCode") val jsCode: String?,
    @JsonFieldName("unionid") val unionid: String?,
    @JsonFieldName("appId") val appId: String,
    @JsonFieldName("smsCode") val smsCode: String,
    @JsonFieldName("devicename") val devicename: String
)
