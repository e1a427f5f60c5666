/*
 * Same shape as jobFx minus jobCode: a name, ratio text and integer ratio.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class jobList(
    @SerializedName("jobName") val jobName: String,
    @SerializedName("ratioStr") val ratioStr: String,
    @SerializedName("ratio") val ratio: Int
)
