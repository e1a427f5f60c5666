package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Despite its name, rateStr is declared Int, so the payload must carry a whole number here.
 */
data class majorSpecialList(
    @b_2("batchName")
    val batchName:String,
    @b_2("name")
    val name:String,
    @b_2("rateStr")
    val rateStr:Int
)
