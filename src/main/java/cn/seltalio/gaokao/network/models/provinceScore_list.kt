package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * All four fields are non-null, so each key must be present in every list entry.
 */
data class provinceScore_list(
    @JsonFieldName("score")
    val score: Int,

    @JsonFieldName("rankNum")
    val rankNum: Int,

    @JsonFieldName("name")
    val name: String,

    @JsonFieldName("subjectName")
    val subjectName: String
)
