/*
 * Maps one JSON school entry onto a Kotlin data class through Gson, with each property read from
 * the key named in its annotation.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * levelLabel, sort and rankScore are the only nullable properties, with null defaults when built
 * in Kotlin; rank is a Double while count stays a String.
 */
data class specialSchool (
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
    val levelLabel : String? = null,
    @SerializedName("batchName")
    val batchName : String,
    @SerializedName("nature")
    val nature : String,
    @SerializedName("sort")
    val sort : String? = null,
    @SerializedName("rank")
    val rank : Double,
    @SerializedName("count")
    val count : String,
    @SerializedName("rankScore")
    val rankScore : String? = null
)
