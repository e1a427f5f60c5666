package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * 志愿表数据模型
 */
data class AspirationList2026Response (
        @field:JsonFieldName("id")
        val id: String,
        @field:JsonFieldName("memberId")
        val memberId: String?,
        @field:JsonFieldName("name")
        val name: String?,
        @field:JsonFieldName("code")
        val code: Int?,
        @field:JsonFieldName("score")
        val score: Int?,
        @field:JsonFieldName("localProvince")
        val localProvince: String?,
        @field:JsonFieldName("batchNo")
        val batchNo: String?,
        @field:JsonFieldName("rankNum")
        val rankNum: Long?,
        @field:JsonFieldName("createTime")
        val createTime: String?,
        @field:JsonFieldName("updateTime")
        val updateTime: String?,
        @field:JsonFieldName("aspirationType")
        val aspirationType: Int?,
        @field:JsonFieldName("year")
        val year: Int?,
        @field:JsonFieldName("maxAccount")
        val maxAccount: Int?,
        @field:JsonFieldName("totalAccount")
        val totalAccount: Int?,
        @field:JsonFieldName("chongAccount")
        val chongAccount: Int?,
        @field:JsonFieldName("wenAccount")
        val wenAccount: Int?,
        @field:JsonFieldName("baoAccount")
        val baoAccount: Int?,
        @field:JsonFieldName("evaluationStatus")
        val evaluationStatus: Int?,
        @field:JsonFieldName("status")
        val status: Int?,
        @field:JsonFieldName("simpleName")
        val simpleName: String?,
        @field:JsonFieldName("riskLevel")
        val riskLevel: String?,
        @field:JsonFieldName("evaluationId")
        val evaluationId: String?,
        @field:JsonFieldName("oneSentenceSummary")
        val oneSentenceSummary: String?,
        @field:JsonFieldName("selectedSubject")
        val selectedSubject: String?,
        @field:JsonFieldName("subjectType")
        val subjectType: String?,
        @field:JsonFieldName("structureRisk")
        val structureRisk: String?,
        @field:JsonFieldName("qualityRisk")
        val qualityRisk: String?,
        @field:JsonFieldName("concentrationRisk")
        val concentrationRisk: String?,
        @field:JsonFieldName("oneCount")
        val oneCount: Int?
)
