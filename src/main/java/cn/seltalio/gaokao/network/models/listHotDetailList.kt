package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike list, sort here is an Int, so the two models cannot share sorting code unchanged. All
 * fields are non-null Strings apart from sort, and data-class equality compares every one of them,
 * including createTime and updateTime, so two copies differing only in those timestamps are
 * unequal.
 */
public data class listHotDetailList(
	@field:b_2("id")
	public val id: String,
	@field:b_2("name")
	public val name: String,
	@field:b_2("otherName")
	public val otherName: String,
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
	@field:b_2("belong")
	public val belong: String,
	@field:b_2("nature")
	public val nature: String,
	@field:b_2("sort")
	public val sort: Int,
	@field:b_2("createBy")
	public val createBy: String,
	@field:b_2("createTime")
	public val createTime: String,
	@field:b_2("updateBy")
	public val updateBy: String,
	@field:b_2("updateTime")
	public val updateTime: String,
	@field:b_2("title")
	public val title: String,
	@field:b_2("content")
	public val content: String,
	@field:b_2("subTitle")
	public val subTitle: String,
	@field:b_2("firstName")
	public val firstName: String,
	@field:b_2("secondName")
	public val secondName: String,
	@field:b_2("threeName")
	public val threeName: String
)
