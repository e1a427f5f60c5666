/*
 * Describes one item in zhiShuXinChou_response's list, binding each JSON key of the same name
 * through Gson.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * pfData is the only fractional field; Gson rejects a non-integer JSON value in any of the Int
 * fields.
 */
data class zhiShuXinChou_list(
    @SerializedName("pfData")val pfData: Double,
    @SerializedName("majorName")val majorName: String,
    @SerializedName("majorParentName")val majorParentName: String,
    @SerializedName("code")val code: String,
    @SerializedName("gzData")val gzData: Int,
    @SerializedName("count")val count: Int,
    @SerializedName("sort")val sort: Int,
    @SerializedName("searchData")val searchData: Int
)
