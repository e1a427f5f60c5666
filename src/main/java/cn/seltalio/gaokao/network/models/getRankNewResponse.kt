package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are non-null strings, and rankNum stays text rather than a number.
 */
data class getRankNewResponse(
    @b_2("rankNum")
    val rankNum:String,
    @b_2("dateTime")
    val dateTime:String,
)
