package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * The conclusion list may be null, and may also be empty when present.
 */
data class RiskLevelAndCoreConclusion(
    @field:b_2("oneSentenceSummary") val oneSentenceSummary: String?,
    @field:b_2("coreRiskConclusion") val coreRiskConclusion: List<String>?
)
