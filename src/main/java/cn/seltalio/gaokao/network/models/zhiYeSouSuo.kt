/*
 * Like zhiYe but with parentName in place of id, each bound by Gson.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class zhiYeSouSuo(
    @SerializedName("name") val name: String,
    @SerializedName("code") val code: String,
    @SerializedName("parentName") val parentName: String
)
