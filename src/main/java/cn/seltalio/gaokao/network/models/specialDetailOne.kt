/*
 * Gson fills each property from the JSON key in its annotation, so renaming a property is harmless
 * but editing a key string breaks mapping; score is kept as a String while rank is a Long.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class specialDetailOne (
    @field:SerializedName("threeName")
    val threeName: String,

    @field:SerializedName("scondName")
    val scondName: String,

    @field:SerializedName("firstName")
    val firstName: String,

    @field:SerializedName("type")
    val type: String,

    @field:SerializedName("score")
    val score: String,

    @field:SerializedName("rank")
    val rank: Long
)
