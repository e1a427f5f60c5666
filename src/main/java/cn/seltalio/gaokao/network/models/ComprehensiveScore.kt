package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a response that omits a key still parses and leaves that property
 * null. Names in @SerializedName must match the JSON keys exactly.
 */
data class ComprehensiveScore(
    @field:SerializedName("score") val score: Double?,
    @field:SerializedName("rank") val rank: Int?,
    @field:SerializedName("salaryLevel") val salaryLevel: Int?,
    @field:SerializedName("regionalBalance") val regionalBalance: Int?,
    @field:SerializedName("salaryGrowth") val salaryGrowth: Int?,
    @field:SerializedName("experienceValue") val experienceValue: Int?,
    @field:SerializedName("demandPopularity") val demandPopularity: Int?,
    @field:SerializedName("promotionGradient") val promotionGradient: Int?
)
