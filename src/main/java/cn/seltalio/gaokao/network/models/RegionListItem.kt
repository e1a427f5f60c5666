package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are nullable; a missing count is not the same as zero.
 */
data class RegionListItem(
    @field:b_2("province") val province: String?,
    @field:b_2("count") val count: Int?
)
