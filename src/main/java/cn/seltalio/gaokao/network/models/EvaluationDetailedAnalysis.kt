package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * 评估 - 详细分析。
 */
data class EvaluationDetailedAnalysis(
    @SerializedName("structureSafetyAnalysis") val structureSafetyAnalysis: String?,
    @SerializedName("layerQualityAnalysis") val layerQualityAnalysis: String?,
    @SerializedName("distributionConcentrationAnalysis") val distributionConcentrationAnalysis: String?
)
