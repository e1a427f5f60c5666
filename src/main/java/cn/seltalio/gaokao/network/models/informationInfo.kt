/*
 * Wraps a list of records together with three counters from JSON.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * records is deserialized as a List of the records type; total, size and current are plain Ints.
 */
data class informationInfo(
    @field:SerializedName("records") val records: List<records>,
    @field:SerializedName("total") val total: Int,
    @field:SerializedName("size") val size: Int,
    @field:SerializedName("current") val current: Int
)
