/*
 * Gson model pairing a name with its rankScore, kept as a string.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class SubjectItem(
    @SerializedName("name") val name: String,
    @SerializedName("rankScore") val rankScore: String
)
