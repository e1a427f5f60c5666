/*
 * Gson fills a total count and a list of records from JSON.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class HotspotResult(
    @field:SerializedName("total") val total: Int,
    @field:SerializedName("list") val list: List<records>
)
