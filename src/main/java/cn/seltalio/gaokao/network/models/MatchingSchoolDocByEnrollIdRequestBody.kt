/*
 * Pairs an enrollId with an aspirationId as strings, both empty by default.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class MatchingSchoolDocByEnrollIdRequestBody(
    @SerializedName("enrollId") val enrollId: String = "",
    @SerializedName("aspirationId") val aspirationId: String = "",
)
