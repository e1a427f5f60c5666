/*
 * Gson maps a JSON object with the keys name and num.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class eduList(
    @SerializedName("name") val name: String,
    @SerializedName("num") val num: Int
)
