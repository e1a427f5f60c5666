/*
 * Carries one exam news item that Gson decodes from JSON.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Properties are typed non-null, but Gson sets them by reflection, so a missing key can still
 * leave one null.
 */
data class ExamNews(
    @SerializedName("id") val id: String,
    @SerializedName("province") val province: String,
    @SerializedName("orgName") val orgName: String,
    @SerializedName("title") val title: String,
    @SerializedName("url") val url: String,
    @SerializedName("publishDate") val publishDate: String,
    @SerializedName("createTime") val createTime: String
)
