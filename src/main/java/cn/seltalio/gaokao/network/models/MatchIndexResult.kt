/*
 * Match-index reply for a score, with province, rank and subject details, min and max start/end
 * bounds, and a nested list of per-batch entries parsed as MatchIndexBatchItem.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Defaults on every parameter let absent keys fall back to empty strings, zero or an empty batch
 * list.
 */
data class MatchIndexResult constructor(
    @SerializedName("province") val province: String = "",
    @SerializedName("score") val score: Int = 0,
    @SerializedName("lowerRank") val lowerRank: Long = 0L,
    @SerializedName("vipType") val vipType: Int = 0,
    @SerializedName("selectSubject") val selectSubject: String = "",
    @SerializedName("batchName") val batchName: String = "",
    @SerializedName("minStart") val minStart: Int = 0,
    @SerializedName("minEnd") val minEnd: Int = 0,
    @SerializedName("maxStart") val maxStart: Int = 0,
    @SerializedName("maxEnd") val maxEnd: Int = 0,
    @SerializedName("batchList") val batchList: List<MatchIndexBatchItem> = emptyList(),
)
