package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Data class representing the full school detail response.
 * Contains school content, ranking data, plan remarks, and other metadata.
 */
data class SchoolDetailWrapper(
    @SerializedName("content")
    val content: SchoolDetailContent,
    @SerializedName("schoolDetail")
    val schoolDetail: SchoolDetailExtra?,
    @SerializedName("planRemark")
    val planRemark: List<PlanRemark>?,
    @SerializedName("schoolRankList")
    val schoolRankList: List<SchoolRank1>?,
    @SerializedName("schoolRankHistory")
    val schoolRankHistory: SchoolRankHistory?,
    @SerializedName("schoolRate")
    val schoolRate: SchoolRate?,
    @SerializedName("schoolMydList")
    val schoolMydList: SchoolMyd?,
    @SerializedName("schoolSetting")
    val schoolSetting: Map<String, List<MajorGroup>>?,
    @SerializedName("configDetail")
    val configDetail: ConfigDetail?,
    @SerializedName("configDetailAll")
    val configDetailAll: ConfigDetailAll?,
    @SerializedName("dateTime")
    val dateTime: String?,
)
