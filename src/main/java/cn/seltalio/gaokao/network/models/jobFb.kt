/*
 * Gson-decoded pair of an integer num and a name string.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class jobFb(
    @SerializedName("num") val num: Int,
    @SerializedName("name") val name: String
)
