/*
 * Gson maps this holder of three strings to and from JSON under the keys aspirationId, email and
 * num.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class aspRequest(
    @SerializedName("aspirationId")
    val aspirationId: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("num")
    val num: String
)
