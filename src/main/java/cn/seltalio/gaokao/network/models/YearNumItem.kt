/*
 * Pairs a year with a count, both nullable, read by Gson.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class YearNumItem(
	@field:SerializedName("year") val year: Int?,
	@field:SerializedName("num") val num: Int?
)
