/*
 * Models a match-special response: an optional size plus a list of matchSpecialList entries.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class matchSpecialResponse(
    @SerializedName("size")
    val size: Int?,
    @SerializedName("list")
    val list: List<matchSpecialList>
)
