package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Data class representing the school header information.
 * Contains basic school identifiers and metadata.
 */
data class SchoolHeader(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("badgeUrl")
    val badgeUrl: String,
    @SerializedName("province")
    val province: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("levelLabel")
    val levelLabel: String,
    @SerializedName("batchName")
    val batchName: String,
    @SerializedName("nature")
    val nature: String,
    @SerializedName("backgroundImage")
    val backgroundImage: String,
    @SerializedName("check")
    val check: Boolean,
)
