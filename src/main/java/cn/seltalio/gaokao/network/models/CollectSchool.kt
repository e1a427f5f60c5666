/*
 * Describes one collected school record as Gson decodes it, keyed by id and schoolId.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * All six fields are non-null strings in Kotlin, but Gson can still leave one null if its key is
 * missing.
 */
data class CollectSchool(
    @SerializedName("id")
    val id: String,
    @SerializedName("jzId")
    val jzId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("schoolId")
    val schoolId: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("createTime")
    val createTime: String
)
