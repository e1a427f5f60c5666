package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Response of the matching count call. All counts, the percentage and the isVip flag are non-null
 * Ints, so each must be present in the reply; dateTime stays a raw String.
 */
data class matchingCountResponse(
    @JsonFieldName("count")
    val count: Int,
    @JsonFieldName("matchingCount")
    val matchingCount: Int,
    @JsonFieldName("matchingPercent")
    val matchingPercent: Int,
    @JsonFieldName("isVip")
    val isVip: Int,
    @JsonFieldName("number")
    val number: Int,
    @JsonFieldName("all")
    val all: Int,
    @JsonFieldName("chong")
    val chong: Int,
    @JsonFieldName("wen")
    val wen: Int,
    @JsonFieldName("bao")
    val bao: Int,
    @JsonFieldName("dateTime")
    val dateTime: String,
)
