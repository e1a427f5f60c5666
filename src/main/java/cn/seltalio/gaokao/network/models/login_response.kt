package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * The reply carries only the token, with no channel as in the token-login reply.
 */
data class login_response(

    @field:b_2("token")
    val token: String
)
