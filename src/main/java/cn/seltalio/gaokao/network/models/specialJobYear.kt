/*
 * Holds a year as a String and two integers, value and value1, each read by Gson from its
 * annotated key.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class specialJobYear (
    @field:SerializedName("value1")
    val value1: Int,

    @field:SerializedName("year")
    val year: String,

    @field:SerializedName("value")
    val value: Int
)
