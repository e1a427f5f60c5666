/*
 * Holds one JSON record that Gson fills property by property, using the key in each SerializedName
 * annotation.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * All six properties have non-null types; score is read as a string, while rank is read as a Long
 * number.
 */
data class specialList1(
    @SerializedName("threeName")
    val threeName:String,
    @SerializedName("scondName")
    val scondName:String,
    @SerializedName("firstName")
    val firstName:String,
    @SerializedName("type")
    val type:String,
    @SerializedName("score")
    val score:String,
    @SerializedName("rank")
    val rank:Long
)
