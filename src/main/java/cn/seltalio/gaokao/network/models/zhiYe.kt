/*
 * Gson fills name, code and id from same-named JSON keys, each as strings.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class zhiYe(
    @SerializedName("name") val name: String,
    @SerializedName("code") val code: String,
    @SerializedName("id") val id: String
)
