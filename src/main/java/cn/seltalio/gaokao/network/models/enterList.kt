/*
 * Gson model pairing a month number with a Long count.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class enterList (
    @SerializedName("month")
    val month: Int,

    @SerializedName("num")
    val num: Long,
)
