package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Carries both ratio as an Int and ratioStr as text; the two are separate fields.
 */
data class jobFx(
    @JsonFieldName("jobName") val jobName: String,
    @JsonFieldName("ratioStr") val ratioStr: String,
    @JsonFieldName("jobCode") val jobCode: String,
    @JsonFieldName("ratio") val ratio: Int
)
