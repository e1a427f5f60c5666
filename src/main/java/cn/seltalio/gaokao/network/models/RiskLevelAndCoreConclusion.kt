/*
 * Carries a one-sentence summary and a list of core risk conclusion strings, either of which may
 * be null.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class RiskLevelAndCoreConclusion(
    @field:SerializedName("oneSentenceSummary") val oneSentenceSummary: String?,
    @field:SerializedName("coreRiskConclusion") val coreRiskConclusion: List<String>?
)
