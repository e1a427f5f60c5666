package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so a payload that omits any key still maps without failing. The
 * annotation gives the exact wire key, so "provice" must keep that spelling to match the payload
 * even though ExamNews uses "province". Readers must null-check counts and risk fields before use.
 */
data class EvaluationReportStatusResponse(
    @b_2("id") val id: String?,
    @b_2("memberId") val memberId: String?,
    @b_2("title") val title: String?,
    @b_2("count") val count: Int?,
    @b_2("provice") val provice: String?,
    @b_2("subject") val subject: String?,
    @b_2("score") val score: Int?,
    @b_2("rank") val rank: Int?,
    @b_2("batchName") val batchName: String?,
    @b_2("status") val status: Int?,
    @b_2("createTime") val createTime: String?,
    @b_2("updateTime") val updateTime: String?,
    @b_2("aspirationName") val aspirationName: String?,
    @b_2("aspirationId") val aspirationId: String?,
    @b_2("actCount") val actCount: Int?,
    @b_2("allCount") val allCount: Int?,
    @b_2("chongCount") val chongCount: Int?,
    @b_2("wenCount") val wenCount: Int?,
    @b_2("baoCount") val baoCount: Int?,
    @b_2("riskLevel") val riskLevel: String?,
    @b_2("structureRisk") val structureRisk: String?,
    @b_2("qualityRisk") val qualityRisk: String?,
    @b_2("concentrationRisk") val concentrationRisk: String?,
    @b_2("aiAnalysis") val aiAnalysis: String?
)
