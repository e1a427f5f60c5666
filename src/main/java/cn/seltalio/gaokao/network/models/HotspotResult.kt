package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * total is sent separately and may differ from list.size.
 */
data class HotspotResult(
    @field:b_2("total") val total: Int,
    @field:b_2("list") val list: List<records>
)
