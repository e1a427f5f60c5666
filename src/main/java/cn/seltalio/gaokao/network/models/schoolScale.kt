/*
 * Gson model for one JSON object: a name, a count, a subjectType and two year strings, with the
 * list key decoded into schoolScaleList entries.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class schoolScale(
    @SerializedName("name")
    val name: String,
    @SerializedName("count")
    val count: Int,
    @SerializedName("list")
    val list: List<schoolScaleList>,
    @SerializedName("subjectType")
    val subjectType: String,
    @SerializedName("year1")
    val year1: String,
    @SerializedName("year2")
    val year2: String
)
