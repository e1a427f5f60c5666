package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike the match-index models, every field is nullable with no default, so callers must handle
 * null for each one.
 */
data class MatchSchoolMsgResult constructor(
    @b_2("id") val id: String?,
    @b_2("title") val title: String?,
    @b_2("content") val content: String?,
    @b_2("targetProvinces") val targetProvinces: String?,
    @b_2("startTime") val startTime: String?,
    @b_2("endTime") val endTime: String?,
    @b_2("status") val status: Int?,
    @b_2("createTime") val createTime: String?,
    @b_2("updateTime") val updateTime: String?,
)
