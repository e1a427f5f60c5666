package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both id and name are non-null, so every entry must carry them.
 */
data class HotSpecialResponse(
    @field:b_2("id") val id: String,
    @field:b_2("name") val name: String,
)
