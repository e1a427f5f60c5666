/*
 * Maps one JSON object onto typed properties through Gson, with each field bound to its key by
 * SerializedName.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Only name is required; every other value is a nullable String defaulting to null, so ranks,
 * counts and flags stay text.
 */
data class getschoolSpecialDetail(
    @field:SerializedName("name") val name: String,
    @field:SerializedName("limitYear") val limitYear: String? = null,
    @field:SerializedName("batchName") val batchName: String? = null,
    @field:SerializedName("zytjRank") val zytjRank: String? = null,
    @field:SerializedName("zytjCount") val zytjCount: String? = null,
    @field:SerializedName("sort") val sort: String? = null,
    @field:SerializedName("isFeature") val isFeature: String? = null,
    @field:SerializedName("rankScore") val rankScore: String? = null,
    @field:SerializedName("isDoubleFirst") val isDoubleFirst: String? = null
)
