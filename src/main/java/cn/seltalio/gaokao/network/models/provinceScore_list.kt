/*
 * Holds one score record that Gson fills from the JSON keys score, rankNum, name and subjectName.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class provinceScore_list(
    @SerializedName("score")
    val score: Int,

    @SerializedName("rankNum")
    val rankNum: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("subjectName")
    val subjectName: String
)
