/*
 * Gson reads a career's name, rate and grade from JSON, all as nullable strings.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class CareerItem(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("rate")
    val rate: String? = null,

    @SerializedName("grade")
    val grade: String? = null
)
