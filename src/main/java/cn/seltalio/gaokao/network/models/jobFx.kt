/*
 * Gson model carrying both the text ratioStr and an integer ratio, plus jobCode.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class jobFx(
    @SerializedName("jobName") val jobName: String,
    @SerializedName("ratioStr") val ratioStr: String,
    @SerializedName("jobCode") val jobCode: String,
    @SerializedName("ratio") val ratio: Int
)
