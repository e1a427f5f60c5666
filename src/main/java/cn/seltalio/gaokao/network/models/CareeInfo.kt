package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field is nullable, so any key may be absent; score is numeric while comprehensiveScore and
 * comprehensiveScore1 arrive as strings and need parsing before arithmetic.
 */
data class CareeInfo(
    @field:JsonFieldName("id") val id: String?,
    @field:JsonFieldName("name") val name: String?,
    @field:JsonFieldName("parentId") val parentId: String?,
    @field:JsonFieldName("level") val level: Int?,
    @field:JsonFieldName("salaryAvg") val salaryAvg: Int?,
    @field:JsonFieldName("firstName") val firstName: String?,
    @field:JsonFieldName("secondName") val secondName: String?,
    @field:JsonFieldName("shortName") val shortName: String?,
    @field:JsonFieldName("firstId") val firstId: String?,
    @field:JsonFieldName("secondId") val secondId: String?,
    @field:JsonFieldName("highlights") val highlights: String?,
    @field:JsonFieldName("comprehensiveScore") val comprehensiveScore: String?,
    @field:JsonFieldName("comprehensiveScore1") val comprehensiveScore1: String?,
    @field:JsonFieldName("score") val score: Double?,
)
