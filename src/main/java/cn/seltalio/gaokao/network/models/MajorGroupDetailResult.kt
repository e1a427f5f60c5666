/*
 * Gathers a major group's detail response from JSON: a score summary, an admission analysis, three
 * year-count lists and an AI interpretation.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so any key missing from the JSON becomes null rather than an empty list
 * or object.
 */
data class MajorGroupDetailResult(
    @SerializedName("schoolScore")
    val schoolScore:    MajorGroupSchoolScore?,
    @SerializedName("admissionAnalysis")
    val admissionAnalysis: AdmissionAnalysis?,
    @SerializedName("specialList")
    val specialList:    List<YearNumItem>?,
    @SerializedName("enrollmentList")
    val enrollmentList: List<YearNumItem>?,
    @SerializedName("schoolScoreList")
    val schoolScoreList: List<YearNumItem>?,
    @SerializedName("aiInterpretion")
    val aiInterpretion: AiInterpretion?
)
