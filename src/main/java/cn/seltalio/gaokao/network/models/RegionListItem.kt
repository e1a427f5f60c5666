/*
 * Pairs a province name with a count; either is null when its key is absent.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class RegionListItem(
    @field:SerializedName("province") val province: String?,
    @field:SerializedName("count") val count: Int?
)
