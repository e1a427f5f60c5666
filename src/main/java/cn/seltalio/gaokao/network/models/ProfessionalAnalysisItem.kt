package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Rate arrives as a String, not a number, so parse before comparing. Every field is nullable; code
 * using schoolCode, spCode or specialNum together must handle any being absent.
 */
data class ProfessionalAnalysisItem(
    @JsonFieldName("id")
    val id: String?,
    @JsonFieldName("schoolCode")
    val schoolCode: String?,
    @JsonFieldName("schoolName")
    val schoolName: String?,
    @JsonFieldName("spCode")
    val spCode: String?,
    @JsonFieldName("specialNum")
    val specialNum: String?,
    @JsonFieldName("spName")
    val spName: String?,
    @JsonFieldName("rate")
    val rate: String?,
    @JsonFieldName("levelTag")
    val levelTag: String?,
    @JsonFieldName("institutionCharacteristics")
    val institutionCharacteristics: String?,
    @JsonFieldName("majorAdvantages")
    val majorAdvantages: String?,
    @JsonFieldName("attentionReason")
    val attentionReason: String?
)
