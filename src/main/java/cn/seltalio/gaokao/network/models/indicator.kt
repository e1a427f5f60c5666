package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * All evaluation metrics are non-null doubles with no defaults, so each must be present in the
 * response. sort is the only integer field here.
 */
data class indicator(
    @field:JsonFieldName("salaryLevel") val salaryLevel: Double,
    @field:JsonFieldName("premiumStabilization") val premiumStabilization: Double,
    @field:JsonFieldName("demandStabilization") val demandStabilization: Double,
    @field:JsonFieldName("salaryConvergence") val salaryConvergence: Double,
    @field:JsonFieldName("demandDistribution") val demandDistribution: Double,
    @field:JsonFieldName("comprehensiveEvaluation") val comprehensiveEvaluation: Double,
    @field:JsonFieldName("sort") val sort: Int
)
