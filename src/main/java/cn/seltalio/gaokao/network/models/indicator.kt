/*
 * Holds a set of numeric values read from one JSON object by Gson.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Six of the properties are non-null Doubles, comprehensiveEvaluation among them; sort is the only
 * Int, and none of the seven is nullable.
 */
data class indicator(
    @field:SerializedName("salaryLevel") val salaryLevel: Double,
    @field:SerializedName("premiumStabilization") val premiumStabilization: Double,
    @field:SerializedName("demandStabilization") val demandStabilization: Double,
    @field:SerializedName("salaryConvergence") val salaryConvergence: Double,
    @field:SerializedName("demandDistribution") val demandDistribution: Double,
    @field:SerializedName("comprehensiveEvaluation") val comprehensiveEvaluation: Double,
    @field:SerializedName("sort") val sort: Int
)
