/*
 * Gson fills these four fields from JSON keys of the same names.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * num and count are Int, and specialNum is a String.
 */
data class enrollmentHis(
    @SerializedName("num") val num: Int,
    @SerializedName("count") val count: Int,
    @SerializedName("specialNum") val specialNum: String,
    @SerializedName("xkInfo") val xkInfo: String
)
