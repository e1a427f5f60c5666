/*
 * Gson binds JSON keys rankNum and dateTime to two non-null strings.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class getRankNewResponse(
    @SerializedName("rankNum")
    val rankNum:String,
    @SerializedName("dateTime")
    val dateTime:String,
)
