/*
 * Message record mapped from JSON by Gson, with times and target provinces kept as plain strings
 * and status as a nullable integer.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so a key missing from the JSON or sent as null leaves that property
 * null, and callers must null-check each one.
 */
data class MatchSchoolMsgResult constructor(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("content") val content: String?,
    @SerializedName("targetProvinces") val targetProvinces: String?,
    @SerializedName("startTime") val startTime: String?,
    @SerializedName("endTime") val endTime: String?,
    @SerializedName("status") val status: Int?,
    @SerializedName("createTime") val createTime: String?,
    @SerializedName("updateTime") val updateTime: String?,
)
