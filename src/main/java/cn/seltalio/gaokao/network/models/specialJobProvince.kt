/*
 * Pairs an area string with a decimal rate, each read by Gson from its annotated key.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class specialJobProvince (
    @field:SerializedName("area")
    val area: String,

    @field:SerializedName("rate")
    val rate: Double
)
