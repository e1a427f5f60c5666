package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a response that omits any section still maps; callers must check
 * each part before use. SerializedName pins the wire keys.
 */
data class AIAnalysis(
    @field:SerializedName("riskLevelAndCoreConclusion")
    val riskLevelAndCoreConclusion: RiskLevelAndCoreConclusion?,
    @field:SerializedName("detailedAnalysis")
    val detailedAnalysis: EvaluationDetailedAnalysis?,
    @field:SerializedName("adjustmentSuggestions")
    val adjustmentSuggestions: List<EvaluationAdjustmentSuggestion>?,
    @field:SerializedName("processingLogic")
    val processingLogic: String?
)
