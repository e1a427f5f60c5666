/*
 * Request payload that pairs an aspiration id with a batch name, serialized under those two JSON
 * keys.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class MatchIndexRequestBody constructor(
    @SerializedName("aspirationId") val aspirationId: String = "",
    @SerializedName("batchName") val batchName: String = "",
)
