package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Only levelLabel is nullable; isMajor and status are plain ints, so their meanings come from the
 * server, and createTime stays an unparsed string.
 */
data class CollectSchoolResponse(
    @JsonFieldName("id") val id: Int,
    @JsonFieldName("name") val name: String,

    @JsonFieldName("badge_url") val badgeUrl: String,
    @JsonFieldName("province") val province: String,
    @JsonFieldName("city") val city: String,

    @JsonFieldName("type") val type: String,
    @JsonFieldName("code") val code: String,
    @JsonFieldName("level_label") val levelLabel: String?,
    @JsonFieldName("batch_name") val batchName: String,

    @JsonFieldName("belong") val belong: String,
    @JsonFieldName("nature") val nature: String,
    @JsonFieldName("is_major") val isMajor: Int,
    @JsonFieldName("status") val status: Int,
    @JsonFieldName("sort") val sort: Int,

    @JsonFieldName("create_time") val createTime: String
)
