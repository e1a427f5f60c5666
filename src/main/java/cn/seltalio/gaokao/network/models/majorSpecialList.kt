/*
 * Gson-mapped record of batchName and name strings together with an integer rateStr value.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class majorSpecialList(
    @SerializedName("batchName")
    val batchName:String,
    @SerializedName("name")
    val name:String,
    @SerializedName("rateStr")
    val rateStr:Int
)
