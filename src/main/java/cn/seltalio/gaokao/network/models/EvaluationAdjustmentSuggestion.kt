package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * 评估 - 调整建议。
 */
data class EvaluationAdjustmentSuggestion(
    @SerializedName("suggestion") val suggestion: String?,
    @SerializedName("explanation") val explanation: String?
)
