/*
 * Gson maps a major's detail response onto three nullable sections, so any section missing from
 * the JSON is left null.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class MajorDetailResult(
    @SerializedName("schoolScoreEsDto")   val schoolScoreEsDto: MajorGroupSchoolScore?,
    @SerializedName("analysisResult")     val analysisResult: MajorDetailAnalysisResult?,
    @SerializedName("specialAiInterpretion") val specialAiInterpretion: MajorDetailAiInterpretion?
)
