/*
 * Wraps ranking results as a nullable total and a nullable list of SchoolRankItem entries.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class SchoolRankListResponse(
    @SerializedName("total") val total: Int?,
    @SerializedName("list") val list: List<SchoolRankItem>?
)
