package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Both ids default to empty strings, so the class can be built with no arguments and a body is
 * still serialised with both keys.
 */
data class MatchingSchoolDocRequestBody(
    @field:JsonFieldName("docId")
    val docId: String = "",
    @field:JsonFieldName("aspirationId")
    val aspirationId: String = ""
)
