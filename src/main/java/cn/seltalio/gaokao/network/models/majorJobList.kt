/*
 * Gson-mapped record pairing a name string with an integer rateStr.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class majorJobList(
    @SerializedName("name")
    val name:String,
    @SerializedName("rateStr")
    val rateStr:Int
)
