/*
 * Holds one school entry that Gson parses from JSON keys matching the property names; all eleven
 * values, rankNum included, stay non-null strings, so numeric use needs parsing first.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Data class equality compares every field, not only id.
 */
data class schoolRank (
    @SerializedName("id")
    val id : String,
    @SerializedName("name")
    val name : String,
    @SerializedName("badgeUrl")
    val badgeUrl : String,
    @SerializedName("province")
    val province : String,
    @SerializedName("city")
    val city : String,
    @SerializedName("type")
    val type : String,
    @SerializedName("code")
    val code : String,
    @SerializedName("levelLabel")
    val levelLabel : String,
    @SerializedName("batchName")
    val batchName : String,
    @SerializedName("nature")
    val nature : String,
    @SerializedName("rankNum")
    val rankNum : String
)
