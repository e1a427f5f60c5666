/*
 * Gson decodes a year and a count, both kept as strings.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class sEHD(
	@field:SerializedName(value = "year")
	val year: String,
	@field:SerializedName(value = "num")
	val num: String
)
