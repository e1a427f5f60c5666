/*
 * Holds one search hit decoded by Gson: a name and id plus threeName and secondName strings.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class specialSearchResponse(
    @SerializedName("name")
    val name: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("threeName")
    val threeName: String,
    @SerializedName("secondName")
    val secondName: String
)
