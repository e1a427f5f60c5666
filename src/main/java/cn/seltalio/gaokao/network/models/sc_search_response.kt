package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each property maps to the JSON key given in its b_2 annotation. Only levelLabel, belong, sort
 * and the create/update fields may be absent or null; the rest are declared non-null, and every
 * value, even sort and code, is kept as a String.
 */
data class sc_search_response(
    @field:b_2("id")
    val id: String,

    @field:b_2("name")
    val name: String,

    @field:b_2("badgeUrl")
    val badgeUrl: String,

    @field:b_2("province")
    val province: String,

    @field:b_2("city")
    val city: String,

    @field:b_2("type")
    val type: String,

    @field:b_2("code")
    val code: String,

    @field:b_2("levelLabel")
    val levelLabel: String? = null,

    @field:b_2("batchName")
    val batchName: String,

    @field:b_2("belong")
    val belong: String? = null,

    @field:b_2("nature")
    val nature: String,

    @field:b_2("sort")
    val sort: String? = null,

    @field:b_2("createBy")
    val createBy: String? = null,

    @field:b_2("createTime")
    val createTime: String? = null,

    @field:b_2("updateBy")
    val updateBy: String? = null,

    @field:b_2("updateTime")
    val updateTime: String? = null
)
