/*
 * A name with a numeric rate, read into a Double rather than a string.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class SameProvinceItem(
    @field:SerializedName("rate") val rate: Double,
    @field:SerializedName("name") val name: String
)
