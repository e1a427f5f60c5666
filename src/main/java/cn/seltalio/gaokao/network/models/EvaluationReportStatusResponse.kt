/*
 * Holds one evaluation report record that Gson decodes from JSON. Each property is bound to the
 * JSON key named in its SerializedName annotation. Every property is nullable, so a key that is
 * absent from the payload leaves its property null, and readers must handle null for each one.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * The annotations, not the property names, set which JSON keys are read. A property can be renamed
 * without changing decoding, but editing an annotation string changes the key that is read.
 */
data class EvaluationReportStatusResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("memberId") val memberId: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("count") val count: Int?,
    @SerializedName("provice") val provice: String?,
    @SerializedName("subject") val subject: String?,
    @SerializedName("score") val score: Int?,
    @SerializedName("rank") val rank: Int?,
    @SerializedName("batchName") val batchName: String?,
    @SerializedName("status") val status: Int?,
    @SerializedName("createTime") val createTime: String?,
    @SerializedName("updateTime") val updateTime: String?,
    @SerializedName("aspirationName") val aspirationName: String?,
    @SerializedName("aspirationId") val aspirationId: String?,
    @SerializedName("actCount") val actCount: Int?,
    @SerializedName("allCount") val allCount: Int?,
    @SerializedName("chongCount") val chongCount: Int?,
    @SerializedName("wenCount") val wenCount: Int?,
    @SerializedName("baoCount") val baoCount: Int?,
    @SerializedName("riskLevel") val riskLevel: String?,
    @SerializedName("structureRisk") val structureRisk: String?,
    @SerializedName("qualityRisk") val qualityRisk: String?,
    @SerializedName("concentrationRisk") val concentrationRisk: String?,
    @SerializedName("aiAnalysis") val aiAnalysis: String?
)
