/*
 * Gson maps one JSON entry with code, name, grade and parent id onto this data class.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Only limitYear and degree are nullable, so every other key is expected in each entry.
 */
data class SpecialList2Response(
    @SerializedName("batchNo")
    val batchNo: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("grade")
    val grade: Int,
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("parentId")
    val parentId: String,
    @SerializedName("limitYear")
    val limitYear: String?,
    @SerializedName("degree")
    val degree: String?,
)
