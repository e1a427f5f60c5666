/*
 * Describes one entry of a listHotDetail list as Gson maps it from JSON, with each property bound
 * by a SerializedName matching its own name and placed on the backing field, which Gson reads by
 * reflection.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Unlike list, sort here is an Int, so Gson rejects a fractional or non-numeric sort value;
 * createTime and updateTime stay raw Strings and must be parsed before any date comparison.
 */
public data class listHotDetailList(
	@field:SerializedName("id")
	public val id: String,
	@field:SerializedName("name")
	public val name: String,
	@field:SerializedName("otherName")
	public val otherName: String,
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
	@field:SerializedName("belong")
	public val belong: String,
	@field:SerializedName("nature")
	public val nature: String,
	@field:SerializedName("sort")
	public val sort: Int,
	@field:SerializedName("createBy")
	public val createBy: String,
	@field:SerializedName("createTime")
	public val createTime: String,
	@field:SerializedName("updateBy")
	public val updateBy: String,
	@field:SerializedName("updateTime")
	public val updateTime: String,
	@field:SerializedName("title")
	public val title: String,
	@field:SerializedName("content")
	public val content: String,
	@field:SerializedName("subTitle")
	public val subTitle: String,
	@field:SerializedName("firstName")
	public val firstName: String,
	@field:SerializedName("secondName")
	public val secondName: String,
	@field:SerializedName("threeName")
	public val threeName: String
)
