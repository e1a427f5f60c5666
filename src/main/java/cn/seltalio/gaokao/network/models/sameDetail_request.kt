package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Request body carrying the score as a string under the key "scoreStr".
 */
data class sameDetail_request(
    @b_2("scoreStr")
    val scoreStr: String?
)
