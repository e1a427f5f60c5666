package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Only levelLabel, sort and rankScore are nullable with null defaults, so they may be absent from
 * the JSON. Every other field has no default and must be present. Note that rank is a Double while
 * count and rankScore are Strings.
 */
data class specialSchool (
    @JsonFieldName("id")
    val id : String,
    @JsonFieldName("name")
    val name : String,
    @JsonFieldName("badgeUrl")
    val badgeUrl : String,
    @JsonFieldName("province")
    val province : String,
    @JsonFieldName("city")
    val city : String,
    @JsonFieldName("type")
    val type : String,
    @JsonFieldName("code")
    val code : String,
    @JsonFieldName("levelLabel")
    val levelLabel : String? = null,
    @JsonFieldName("batchName")
    val batchName : String,
    @JsonFieldName("nature")
    val nature : String,
    @JsonFieldName("sort")
    val sort : String? = null,
    @JsonFieldName("rank")
    val rank : Double,
    @JsonFieldName("count")
    val count : String,
    @JsonFieldName("rankScore")
    val rankScore : String? = null
)
