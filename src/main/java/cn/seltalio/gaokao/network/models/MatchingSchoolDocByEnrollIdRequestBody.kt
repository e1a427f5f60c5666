package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both ids default to empty strings when not supplied.
 */
data class MatchingSchoolDocByEnrollIdRequestBody(
    @b_2("enrollId") val enrollId: String = "",
    @b_2("aspirationId") val aspirationId: String = "",
)
