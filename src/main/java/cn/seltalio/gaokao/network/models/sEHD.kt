package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both year and num are held as strings, so comparing or summing them needs conversion first.
 */
data class sEHD(
	@field:b_2(value = "year")
	val year: String,
	@field:b_2(value = "num")
	val num: String
)
