package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * 专业详情分析结果
 */
data class MajorDetailAnalysisResult(
    @SerializedName("thresholdConclusion")
    val thresholdConclusion: String?,
    @SerializedName("outputText")
    val outputText: String?,
    @SerializedName("selectionLabel")
    val selectionLabel: String?,
    @SerializedName("thresholdLabel")
    val thresholdLabel: String?,
    @SerializedName("planLabels")
    val planLabel: List<String>?,
    @SerializedName("description1")
    val description1: String?,
    @SerializedName("description2")
    val description2: String?,
    @SerializedName("description3")
    val description3: String?,
)
