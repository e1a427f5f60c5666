/*
 * Describes one school entry from a school search, in the shape Gson fills from JSON; each
 * property's SerializedName gives the JSON key it is read from and written to.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class searchSchoolResponse(
    @field:SerializedName("id") val id : String,
    @field:SerializedName("name") val name : String,
    @field:SerializedName("otherName") val otherName : String? = null,
    @field:SerializedName("badgeUrl") val badgeUrl : String? = null,
    @field:SerializedName("province") val province : String? = null,
    @field:SerializedName("city") val city : String? = null,
    @field:SerializedName("type") val type : String? = null,
    @field:SerializedName("code") val code : String? = null,
    @field:SerializedName("levelLabel") val levelLabel : String? = null,
    @field:SerializedName("batchName") val batchName : String? = null,
    @field:SerializedName("belong") val belong : String? = null,
    @field:SerializedName("nature") val nature : String? = null,
    @field:SerializedName("sort") val sort : Int? = null,
    @field:SerializedName("createBy") val createBy : String? = null,
    @field:SerializedName("createTime") val createTime : String? = null,
    @field:SerializedName("updateBy") val updateBy : String? = null,
    @field:SerializedName("updateTime") val updateTime : String? = null
)
