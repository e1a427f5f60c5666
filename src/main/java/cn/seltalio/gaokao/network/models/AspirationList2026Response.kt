package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * 志愿表数据模型
 */
data class AspirationList2026Response (
        @field:SerializedName("id")
        val id: String,
        @field:SerializedName("memberId")
        val memberId: String?,
        @field:SerializedName("name")
        val name: String?,
        @field:SerializedName("code")
        val code: Int?,
        @field:SerializedName("score")
        val score: Int?,
        @field:SerializedName("localProvince")
        val localProvince: String?,
        @field:SerializedName("batchNo")
        val batchNo: String?,
        @field:SerializedName("rankNum")
        val rankNum: Long?,
        @field:SerializedName("createTime")
        val createTime: String?,
        @field:SerializedName("updateTime")
        val updateTime: String?,
        @field:SerializedName("aspirationType")
        val aspirationType: Int?,
        @field:SerializedName("year")
        val year: Int?,
        @field:SerializedName("maxAccount")
        val maxAccount: Int?,
        @field:SerializedName("totalAccount")
        val totalAccount: Int?,
        @field:SerializedName("chongAccount")
        val chongAccount: Int?,
        @field:SerializedName("wenAccount")
        val wenAccount: Int?,
        @field:SerializedName("baoAccount")
        val baoAccount: Int?,
        @field:SerializedName("evaluationStatus")
        val evaluationStatus: Int?,
        @field:SerializedName("status")
        val status: Int?,
        @field:SerializedName("simpleName")
        val simpleName: String?,
        @field:SerializedName("riskLevel")
        val riskLevel: String?,
        @field:SerializedName("evaluationId")
        val evaluationId: String?,
        @field:SerializedName("oneSentenceSummary")
        val oneSentenceSummary: String?,
        @field:SerializedName("selectedSubject")
        val selectedSubject: String?,
        @field:SerializedName("subjectType")
        val subjectType: String?,
        @field:SerializedName("structureRisk")
        val structureRisk: String?,
        @field:SerializedName("qualityRisk")
        val qualityRisk: String?,
        @field:SerializedName("concentrationRisk")
        val concentrationRisk: String?,
        @field:SerializedName("oneCount")
        val oneCount: Int?
)
