package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so a response that omits a key still parses and leaves that property
 * null. Names on b_2 must match the JSON keys exactly.
 */
data class ComprehensiveScore(
    @field:b_2("score") val score: Double?,
    @field:b_2("rank") val rank: Int?,
    @field:b_2("salaryLevel") val salaryLevel: Int?,
    @field:b_2("regionalBalance") val regionalBalance: Int?,
    @field:b_2("salaryGrowth") val salaryGrowth: Int?,
    @field:b_2("experienceValue") val experienceValue: Int?,
    @field:b_2("demandPopularity") val demandPopularity: Int?,
    @field:b_2("promotionGradient") val promotionGradient: Int?
)
