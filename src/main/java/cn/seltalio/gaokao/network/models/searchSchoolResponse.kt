package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only id and name are required; every other field defaults to null, so a response missing them
 * still maps, and callers must null-check each optional field before use. Each annotation string
 * must match the JSON key exactly.
 */
data class searchSchoolResponse(
    @field:b_2("id") val id : String,
    @field:b_2("name") val name : String,
    @field:b_2("otherName") val otherName : String? = null,
    @field:b_2("badgeUrl") val badgeUrl : String? = null,
    @field:b_2("province") val province : String? = null,
    @field:b_2("city") val city : String? = null,
    @field:b_2("type") val type : String? = null,
    @field:b_2("code") val code : String? = null,
    @field:b_2("levelLabel") val levelLabel : String? = null,
    @field:b_2("batchName") val batchName : String? = null,
    @field:b_2("belong") val belong : String? = null,
    @field:b_2("nature") val nature : String? = null,
    @field:b_2("sort") val sort : Int? = null,
    @field:b_2("createBy") val createBy : String? = null,
    @field:b_2("createTime") val createTime : String? = null,
    @field:b_2("updateBy") val updateBy : String? = null,
    @field:b_2("updateTime") val updateTime : String? = null
)
