/*
 * One rate entry pairing a rate, a num and an integer type code, all non-null.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class SchoolRateItem(
    @field:SerializedName("rate") val rate: Double,
    @field:SerializedName("num") val num: Double,
    @field:SerializedName("type") val type: Int,
)
