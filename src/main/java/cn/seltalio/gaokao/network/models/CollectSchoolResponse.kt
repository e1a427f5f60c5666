/*
 * Holds a school's profile decoded from snake_case JSON, such as badge_url into badgeUrl and
 * is_major into isMajor.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Only levelLabel is nullable; isMajor, status and sort arrive as integers, and Gson can still
 * leave a non-null field null when its key is absent.
 */
data class CollectSchoolResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,

    @SerializedName("badge_url") val badgeUrl: String,
    @SerializedName("province") val province: String,
    @SerializedName("city") val city: String,

    @SerializedName("type") val type: String,
    @SerializedName("code") val code: String,
    @SerializedName("level_label") val levelLabel: String?,
    @SerializedName("batch_name") val batchName: String,

    @SerializedName("belong") val belong: String,
    @SerializedName("nature") val nature: String,
    @SerializedName("is_major") val isMajor: Int,
    @SerializedName("status") val status: Int,
    @SerializedName("sort") val sort: Int,

    @SerializedName("create_time") val createTime: String
)
