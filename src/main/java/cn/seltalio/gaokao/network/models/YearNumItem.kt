package cn.seltalio.gaokao.network.models

import G4.b_2

/**
 * Both fields are nullable, so a pair may arrive with year or num null.
 */
data class YearNumItem(
	@field:b_2("year") val year: Int?,
	@field:b_2("num") val num: Int?
)
