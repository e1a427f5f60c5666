/*
 * Gson request body that pairs a document id with an aspiration id.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class MatchingSchoolDocRequestBody(
    @field:SerializedName("docId")
    val docId: String = "",
    @field:SerializedName("aspirationId")
    val aspirationId: String = ""
)
