package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is non-null with no default, unlike schoolOverYearRankRedResonse, so each value must
 * be supplied. rankNum stays a String here too.
 */
data class schoolRank (
    @b_2("id")
    val id : String,
    @b_2("name")
    val name : String,
    @b_2("badgeUrl")
    val badgeUrl : String,
    @b_2("province")
    val province : String,
    @b_2("city")
    val city : String,
    @b_2("type")
    val type : String,
    @b_2("code")
    val code : String,
    @b_2("levelLabel")
    val levelLabel : String,
    @b_2("batchName")
    val batchName : String,
    @b_2("nature")
    val nature : String,
    @b_2("rankNum")
    val rankNum : String
)
