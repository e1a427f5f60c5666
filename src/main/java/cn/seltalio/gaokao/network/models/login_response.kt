/*
 * Wraps the single token string read from the JSON key token.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class login_response(

    @field:SerializedName("token")
    val token: String
)
