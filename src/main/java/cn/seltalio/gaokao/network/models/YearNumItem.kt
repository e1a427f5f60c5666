package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are nullable, so a pair may arrive with year or num null.
 */
data class YearNumItem(
	@field:b_2("year") val year: Int?,
	@field:b_2("num") val num: Int?
)
