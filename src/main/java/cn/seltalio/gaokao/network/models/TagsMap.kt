/*
 * Gson model whose Chinese JSON keys map to English-named properties, each holding a nullable list
 * of strings.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * A category missing from the JSON stays null rather than becoming an empty list.
 */
data class TagsMap(
    @SerializedName("批次") val batch: List<String>?,
    @SerializedName("地域") val region: List<String>?,
    @SerializedName("院校") val institution: List<String>?,
    @SerializedName("职业") val career: List<String>?,
    @SerializedName("专业") val major: List<String>?,
    @SerializedName("学费") val tuition: List<String>?,
    @SerializedName("优先") val priority: List<String>?,
)
