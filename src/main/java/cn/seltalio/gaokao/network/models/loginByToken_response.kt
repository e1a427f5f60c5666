/*
 * Holds the token and channel strings read from the same-named JSON keys.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class loginByToken_response(

    @field:SerializedName("token")
    val token: String,

    @field:SerializedName("channel")
    val channel: String
)
