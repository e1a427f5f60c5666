/*
 * Holds the reply to the matching count call, with each field read from the JSON key named in its
 * SerializedName annotation.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null Int except dateTime, which is kept as plain text; nothing here checks
 * or derives any value.
 */
data class matchingCountResponse(
    @SerializedName("count")
    val count: Int,
    @SerializedName("matchingCount")
    val matchingCount: Int,
    @SerializedName("matchingPercent")
    val matchingPercent: Int,
    @SerializedName("isVip")
    val isVip: Int,
    @SerializedName("number")
    val number: Int,
    @SerializedName("all")
    val all: Int,
    @SerializedName("chong")
    val chong: Int,
    @SerializedName("wen")
    val wen: Int,
    @SerializedName("bao")
    val bao: Int,
    @SerializedName("dateTime")
    val dateTime: String,
)
