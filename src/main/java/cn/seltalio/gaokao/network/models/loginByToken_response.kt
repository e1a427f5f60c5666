package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are declared non-null, yet a reply lacking either key can still reach them empty.
 */
data class loginByToken_response(

    @field:b_2("token")
    val token: String,

    @field:b_2("channel")
    val channel: String
)
