package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is non-null and each b_2 tag repeats its property name. Only rank is a Double; sort,
 * count and rankScore stay Strings, so parse them before numeric comparison.
 */
public data class list(
	@field:b_2("id")
	public val id: String,
	@field:b_2("name")
	public val name: String,
	@field:b_2("badgeUrl")
	public val badgeUrl: String,
	@field:b_2("province")
	public val province: String,
	@field:b_2("city")
	public val city: String,
	@field:b_2("type")
	public val type: String,
	@field:b_2("code")
	public val code: String,
	@field:b_2("levelLabel")
	public val levelLabel: String,
	@field:b_2("batchName")
	public val batchName: String,
	@field:b_2("nature")
	public val nature: String,
	@field:b_2("sort")
	public val sort: String,
	@field:b_2("rank")
	public val rank: Double,
	@field:b_2("count")
	public val count: String,
	@field:b_2("rankScore")
	public val rankScore: String
)
