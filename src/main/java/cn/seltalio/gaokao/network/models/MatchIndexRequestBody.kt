package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields default to empty strings, so a body built without arguments still serializes with
 * both keys present.
 */
data class MatchIndexRequestBody constructor(
    @b_2("aspirationId") val aspirationId: String = "",
    @b_2("batchName") val batchName: String = "",
)
