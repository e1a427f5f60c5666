/*
 * Gson-mapped entry of a numeric rate, a name and an integer id, and sameHome holds three of them.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class sameHomeItem(
    @SerializedName(
        "rate"
    )
    val rate: Double,
    @SerializedName(
        "name"
    )
    val name: String,
    @SerializedName(
        "id"
    )
    val id: Int
)
