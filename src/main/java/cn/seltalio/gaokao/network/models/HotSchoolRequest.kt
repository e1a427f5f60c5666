/*
 * Paging request that Gson serializes; by default it asks for page "1", size "9", status "0", all
 * sent as strings.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class HotSchoolRequest(
    @SerializedName("pageSize") val pageSize: String = "9",
    @SerializedName("pageNum") val pageNum: String = "1",
    @SerializedName("status") val status: String = "0"
)
