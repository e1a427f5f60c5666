/*
 * Mirrors one entry of a ranking list. Every property is nullable, so Gson leaves null for any key
 * the JSON lacks.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * rankNum and rankLevel are kept as Strings. batchName is read as an Int, while batchName1 is read
 * as a String.
 */
data class SchoolRankItem(
    @SerializedName("id") val id: String?,
    @SerializedName("schoolId") val schoolId: Int?,
    @SerializedName("year") val year: Int?,
    @SerializedName("batchName") val batchName: Int?,
    @SerializedName("rankType") val rankType: Int?,
    @SerializedName("rankLevel") val rankLevel: String?,
    @SerializedName("rankNum") val rankNum: String?,
    @SerializedName("sort") val sort: Int?,
    @SerializedName("trend") val trend: Int?,
    @SerializedName("badgeUrl") val badgeUrl: String?,
    @SerializedName("schoolName") val schoolName: String?,
    @SerializedName("batchName1") val batchName1: String?,
    @SerializedName("nature") val nature: String?,
    @SerializedName("type") val type: String?
)
