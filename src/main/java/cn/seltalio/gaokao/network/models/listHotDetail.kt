/*
 * Holds one decoded hot-list response: a dateTime string and its listHotDetailList entries.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

public data class listHotDetail(
	@field:SerializedName("dateTime")
	public val dateTime: String,
	@field:SerializedName("list")
	public val list: List<listHotDetailList>
)
