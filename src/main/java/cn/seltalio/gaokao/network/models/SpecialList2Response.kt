package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Only limitYear and degree are nullable. The remaining keys must be present in every item, and
 * grade is read as an integer.
 */
data class SpecialList2Response(
    @JsonFieldName("batchNo")
    val batchNo: String,
    @JsonFieldName("code")
    val code: String,
    @JsonFieldName("grade")
    val grade: Int,
    @JsonFieldName("id")
    val id: String,
    @JsonFieldName("name")
    val name: String,
    @JsonFieldName("parentId")
    val parentId: String,
    @JsonFieldName("limitYear")
    val limitYear: String?,
    @JsonFieldName("degree")
    val degree: String?,
)
