package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * 录取分析数据
 */
data class AdmissionAnalysis(
    @SerializedName("rankRegion")
    val rankRegion: RankRegion?,
    @SerializedName("progressBar")
    val progressBar: ProgressBar?,
    @SerializedName("tags")
    val tags: List<Tag>?,
    @SerializedName("textDescription")
    val textDescription: TextDescription?,
    @SerializedName("riskLevel")
    val riskLevel: String?,
    @SerializedName("admissionRate")
    val admissionRate: String?
)
