package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Rate stays a String; only this type among these models carries an id.
 */
data class SameSchool(
    @field:b_2("rate") val rate: String,
    @field:b_2("name") val name: String,
    @field:b_2("id") val id: Int
)
