package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * 专业详情分析结果
 */
data class MajorDetailAnalysisResult(
    @JsonFieldName("thresholdConclusion")
    val thresholdConclusion: String?,
    @JsonFieldName("outputText")
    val outputText: String?,
    @JsonFieldName("selectionLabel")
    val selectionLabel: String?,
    @JsonFieldName("thresholdLabel")
    val thresholdLabel: String?,
    @JsonFieldName("planLabels")
    val planLabel: List<String>?,
    @JsonFieldName("description1")
    val description1: String?,
    @JsonFieldName("description2")
    val description2: String?,
    @JsonFieldName("description3")
    val description3: String?,
)
