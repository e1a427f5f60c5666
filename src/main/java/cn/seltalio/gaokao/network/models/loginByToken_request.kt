/*
 * Carries appId, channelCode and a possibly null token under the JSON keys their annotations name.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class loginByToken_request(

    @field:SerializedName("appId")
    val appId: String,

    @field:SerializedName("channelCode")
    val channelCode: String,

    @field:SerializedName("token")
    val token: String?
)
