package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * All fields are non-null strings, including createTime, which is kept as received rather than
 * parsed.
 */
data class CollectSchool(
    @JsonFieldName("id")
    val id: String,
    @JsonFieldName("jzId")
    val jzId: String,
    @JsonFieldName("name")
    val name: String,
    @JsonFieldName("schoolId")
    val schoolId: String,
    @JsonFieldName("content")
    val content: String,
    @JsonFieldName("createTime")
    val createTime: String
)
