package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * All fields are non-null, so a payload lacking createTime, name or id cannot be mapped.
 */
data class PlanRemark(
    @JsonFieldName("createTime")
    val createTime: String,
    @JsonFieldName("name")
    val name: String,
    @JsonFieldName("id")
    val id: String,
)
