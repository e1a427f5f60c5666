package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Each property maps to the JSON key given in its SerializedName annotation. Only levelLabel, belong, sort
 * and the create/update fields may be absent or null; the rest are declared non-null, and every
 * value, even sort and code, is kept as a String.
 */
data class sc_search_response(
    @field:SerializedName("id")
    val id: String,

    @field:SerializedName("name")
    val name: String,

    @field:SerializedName("badgeUrl")
    val badgeUrl: String,

    @field:SerializedName("province")
    val province: String,

    @field:SerializedName("city")
    val city: String,

    @field:SerializedName("type")
    val type: String,

    @field:SerializedName("code")
    val code: String,

    @field:SerializedName("levelLabel")
    val levelLabel: String? = null,

    @field:SerializedName("batchName")
    val batchName: String,

    @field:SerializedName("belong")
    val belong: String? = null,

    @field:SerializedName("nature")
    val nature: String,

    @field:SerializedName("sort")
    val sort: String? = null,

    @field:SerializedName("createBy")
    val createBy: String? = null,

    @field:SerializedName("createTime")
    val createTime: String? = null,

    @field:SerializedName("updateBy")
    val updateBy: String? = null,

    @field:SerializedName("updateTime")
    val updateTime: String? = null
)
