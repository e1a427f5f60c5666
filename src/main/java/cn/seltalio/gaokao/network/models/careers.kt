package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three fields are nullable strings, rate included, so callers handle null.
 */
data class careers(
    @field:b_2("name")
    val name: String?,
    @field:b_2("rate")
    val rate: String?,
    @field:b_2("grade")
    val grade: String?
)
