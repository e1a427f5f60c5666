package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * 录取分析数据
 */
data class AdmissionAnalysis(
    @b_2("rankRegion")
    val rankRegion: RankRegion?,
    @b_2("progressBar")
    val progressBar: ProgressBar?,
    @b_2("tags")
    val tags: List<Tag>?,
    @b_2("textDescription")
    val textDescription: TextDescription?,
    @b_2("riskLevel")
    val riskLevel: String?,
    @b_2("admissionRate")
    val admissionRate: String?
)
