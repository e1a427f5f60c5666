package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field is nullable, so a response that omits any section still maps; callers must check
 * each part before use. JsonFieldName pins the wire keys.
 */
data class AIAnalysis(
    @field:JsonFieldName("riskLevelAndCoreConclusion")
    val riskLevelAndCoreConclusion: RiskLevelAndCoreConclusion?,
    @field:JsonFieldName("detailedAnalysis")
    val detailedAnalysis: EvaluationDetailedAnalysis?,
    @field:JsonFieldName("adjustmentSuggestions")
    val adjustmentSuggestions: List<EvaluationAdjustmentSuggestion>?,
    @field:JsonFieldName("processingLogic")
    val processingLogic: String?
)
