package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Data class representing the full school detail response.
 * Contains school content, ranking data, plan remarks, and other metadata.
 */
data class SchoolDetailWrapper(
    @JsonFieldName("content")
    val content: SchoolDetailContent,
    @JsonFieldName("schoolDetail")
    val schoolDetail: SchoolDetailExtra?,
    @JsonFieldName("planRemark")
    val planRemark: List<PlanRemark>?,
    @JsonFieldName("schoolRankList")
    val schoolRankList: List<SchoolRank1>?,
    @JsonFieldName("schoolRankHistory")
    val schoolRankHistory: SchoolRankHistory?,
    @JsonFieldName("schoolRate")
    val schoolRate: SchoolRate?,
    @JsonFieldName("schoolMydList")
    val schoolMydList: SchoolMyd?,
    @JsonFieldName("schoolSetting")
    val schoolSetting: Map<String, List<MajorGroup>>?,
    @JsonFieldName("configDetail")
    val configDetail: ConfigDetail?,
    @JsonFieldName("configDetailAll")
    val configDetailAll: ConfigDetailAll?,
    @JsonFieldName("dateTime")
    val dateTime: String?,
)
