package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is non-null and each SerializedName tag repeats its property name. Only rank is a Double; sort,
 * count and rankScore stay Strings, so parse them before numeric comparison.
 */
public data class list(
	@field:SerializedName("id")
	public val id: String,
	@field:SerializedName("name")
	public val name: String,
	@field:SerializedName("badgeUrl")
	public val badgeUrl: String,
	@field:SerializedName("province")
	public val province: String,
	@field:SerializedName("city")
	public val city: String,
	@field:SerializedName("type")
	public val type: String,
	@field:SerializedName("code")
	public val code: String,
	@field:SerializedName("levelLabel")
	public val levelLabel: String,
	@field:SerializedName("batchName")
	public val batchName: String,
	@field:SerializedName("nature")
	public val nature: String,
	@field:SerializedName("sort")
	public val sort: String,
	@field:SerializedName("rank")
	public val rank: Double,
	@field:SerializedName("count")
	public val count: String,
	@field:SerializedName("rankScore")
	public val rankScore: String
)
