/*
 * Pairs a name with a Double rate, which Gson fills from JSON.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class qyList(
    @SerializedName("name")
    val name: String,

    @SerializedName("rate")
    val rate: Double
)
