package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Year arrives as a String, not a number; value and value1 are separate non-null Ints.
 */
data class specialJobYear (
    @field:JsonFieldName("value1")
    val value1: Int,

    @field:JsonFieldName("year")
    val year: String,

    @field:JsonFieldName("value")
    val value: Int
)
