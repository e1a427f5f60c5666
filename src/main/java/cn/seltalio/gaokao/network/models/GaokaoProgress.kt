/*
 * Holds a progress entry's title, remark and flag, each a non-null String read by Gson from its
 * matching key.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class GaokaoProgress(
    @SerializedName("title")
    val title: String,
    @SerializedName("remark")
    val remark: String,
    @SerializedName("flag")
    val flag: String
)
