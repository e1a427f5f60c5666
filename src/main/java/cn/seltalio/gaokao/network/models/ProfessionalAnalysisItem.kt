/*
 * Gson maps one JSON record into eleven nullable string fields, each bound by @SerializedName to
 * the key of the same name.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Even rate is typed String, so any arithmetic on it needs parsing first; a key absent from the
 * JSON leaves its field null.
 */
data class ProfessionalAnalysisItem(
    @SerializedName("id")
    val id: String?,
    @SerializedName("schoolCode")
    val schoolCode: String?,
    @SerializedName("schoolName")
    val schoolName: String?,
    @SerializedName("spCode")
    val spCode: String?,
    @SerializedName("specialNum")
    val specialNum: String?,
    @SerializedName("spName")
    val spName: String?,
    @SerializedName("rate")
    val rate: String?,
    @SerializedName("levelTag")
    val levelTag: String?,
    @SerializedName("institutionCharacteristics")
    val institutionCharacteristics: String?,
    @SerializedName("majorAdvantages")
    val majorAdvantages: String?,
    @SerializedName("attentionReason")
    val attentionReason: String?
)
