/*
 * Holds one Gson-decoded ranking record linked to a school through schoolId, with an integer year
 * and value and a text type.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class RankItem(
    @field:SerializedName("id")
    val id: String,

    @field:SerializedName("schoolId")
    val schoolId: String,

    @field:SerializedName("year")
    val year: Int,

    @field:SerializedName("value")
    val value: Int,

    @field:SerializedName("type")
    val type: String
)
