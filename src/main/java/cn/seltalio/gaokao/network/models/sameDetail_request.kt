/*
 * Gson-mapped model holding one nullable score string, serialized as scoreStr.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class sameDetail_request(
    @SerializedName("scoreStr")
    val scoreStr: String?
)
