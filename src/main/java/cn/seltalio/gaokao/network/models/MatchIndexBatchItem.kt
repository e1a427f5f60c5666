/*
 * Holds one batch entry from a match-index reply, read by Gson using the JSON key named in each
 * annotation.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON read as an empty string or zero.
 */
data class MatchIndexBatchItem(
    @SerializedName("batchName") val batchName: String = "",
    @SerializedName("year") val year: Int = 0,
    @SerializedName("score") val score: Int = 0,
    @SerializedName("matchingCount") val matchingCount: Int = 0,
    @SerializedName("maxCount") val maxCount: Int = 0,
    @SerializedName("unitCount") val unitCount: Int = 0,
    @SerializedName("aspirationType") val aspirationType: Int = 0,
    @SerializedName("status") val status: Int = 0,
)
