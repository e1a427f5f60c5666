/*
 * A name and a string rate, plus an integer id for the school entry.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class SameSchool(
    @field:SerializedName("rate") val rate: String,
    @field:SerializedName("name") val name: String,
    @field:SerializedName("id") val id: Int
)
