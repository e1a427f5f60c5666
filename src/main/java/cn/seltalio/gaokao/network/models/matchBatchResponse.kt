/*
 * Gson-mapped record carrying a name string, an integer score and a Boolean isFlag.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class matchBatchResponse(
    @SerializedName("name")
    val name:String,
    @SerializedName("score")
    val score:Int,
    @SerializedName("isFlag")
    val isFlag:Boolean
)
