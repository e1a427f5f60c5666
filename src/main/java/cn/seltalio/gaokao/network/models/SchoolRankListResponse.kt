package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Both fields may be null; total is read as its own field and is not derived from the list size.
 */
data class SchoolRankListResponse(
    @JsonFieldName("total") val total: Int?,
    @JsonFieldName("list") val list: List<SchoolRankItem>?
)
