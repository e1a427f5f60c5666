/*
 * Carries a month and its Long num value, read by Gson from JSON.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class peopleList(
    @SerializedName("month")
    val month: Int,
    @SerializedName("num")
    val num: Long
)
