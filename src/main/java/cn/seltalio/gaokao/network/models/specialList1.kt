package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is non-null. rank is a Long, while score stays a string.
 */
data class specialList1(
    @b_2("threeName")
    val threeName:String,
    @b_2("scondName")
    val scondName:String,
    @b_2("firstName")
    val firstName:String,
    @b_2("type")
    val type:String,
    @b_2("score")
    val score:String,
    @b_2("rank")
    val rank:Long
)
