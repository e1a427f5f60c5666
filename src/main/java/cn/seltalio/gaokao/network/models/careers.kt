/*
 * Gson model with nullable name, rate and grade strings, which are null when a key is missing.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class careers(
    @field:SerializedName("name")
    val name: String?,
    @field:SerializedName("rate")
    val rate: String?,
    @field:SerializedName("grade")
    val grade: String?
)
