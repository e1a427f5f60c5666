/*
 * Maps one JSON entry that pairs a year and a type string with an integer value.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class SchoolRank1(
    @SerializedName("year") val year: Int,
    @SerializedName("type") val type: String,
    @SerializedName("value") val value: Int
)
