package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Pairs one dateTime string with the entries in list; an empty list is still a valid value.
 */
public data class listHotDetail(
	@field:b_2("dateTime")
	public val dateTime: String,
	@field:b_2("list")
	public val list: List<listHotDetailList>
)
