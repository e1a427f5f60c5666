package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * 评估 - 详细分析。
 */
data class EvaluationDetailedAnalysis(
    @b_2("structureSafetyAnalysis") val structureSafetyAnalysis: String?,
    @b_2("layerQualityAnalysis") val layerQualityAnalysis: String?,
    @b_2("distributionConcentrationAnalysis") val distributionConcentrationAnalysis: String?
)
