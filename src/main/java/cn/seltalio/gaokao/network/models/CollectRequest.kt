package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Body for a collect call; schoolId is non-null, so it is always sent.
 */
data class CollectRequest(
    @JsonFieldName("schoolId") val schoolId: String
)
