/*
 * Gson fills these three string fields from same-named JSON keys.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Declares every field as a non-null String.
 */
data class PlanRemark(
    @SerializedName("createTime")
    val createTime: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("id")
    val id: String,
)
