package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Data class representing the school header information.
 * Contains basic school identifiers and metadata.
 */
data class SchoolHeader(
    @JsonFieldName("id")
    val id: String,
    @JsonFieldName("name")
    val name: String,
    @JsonFieldName("badgeUrl")
    val badgeUrl: String,
    @JsonFieldName("province")
    val province: String,
    @JsonFieldName("city")
    val city: String,
    @JsonFieldName("type")
    val type: String,
    @JsonFieldName("code")
    val code: String,
    @JsonFieldName("levelLabel")
    val levelLabel: String,
    @JsonFieldName("batchName")
    val batchName: String,
    @JsonFieldName("nature")
    val nature: String,
    @JsonFieldName("backgroundImage")
    val backgroundImage: String,
    @JsonFieldName("check")
    val check: Boolean,
)
