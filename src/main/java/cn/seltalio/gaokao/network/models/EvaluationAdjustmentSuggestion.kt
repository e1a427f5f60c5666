package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * 评估 - 调整建议。
 */
data class EvaluationAdjustmentSuggestion(
    @b_2("suggestion") val suggestion: String?,
    @b_2("explanation") val explanation: String?
)
