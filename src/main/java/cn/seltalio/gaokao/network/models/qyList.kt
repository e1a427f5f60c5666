package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Each entry pairs a name with a non-null rate stored as a Double, unlike the string rate
 * elsewhere.
 */
data class qyList(
    @JsonFieldName("name")
    val name: String,

    @JsonFieldName("rate")
    val rate: Double
)
