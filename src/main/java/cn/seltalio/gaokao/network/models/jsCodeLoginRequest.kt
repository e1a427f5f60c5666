/*
 * Request body that Gson writes as JSON, with each property under the key named in its
 * SerializedName annotation.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Only avatar, jsCode and unionid may be null, and by default Gson leaves null fields out of the
 * JSON it writes.
 */
data class jsCodeLoginRequest(
    @SerializedName("client") val client: String,
    @SerializedName("nickname") val nickname: String,
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("phone") val phone: String,
    @SerializedName("channelCode") val channelCode: String,
    @SerializedName("jsCode") val jsCode: String?,
    @SerializedName("unionid") val unionid: String?,
    @SerializedName("appId") val appId: String,
    @SerializedName("smsCode") val smsCode: String,
    @SerializedName("devicename") val devicename: String
)
