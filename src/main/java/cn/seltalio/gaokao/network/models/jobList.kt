package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Same keys as jobFx minus jobCode; keep annotation strings matching payload keys.
 */
data class jobList(
    @JsonFieldName("jobName") val jobName: String,
    @JsonFieldName("ratioStr") val ratioStr: String,
    @JsonFieldName("ratio") val ratio: Int
)
