/*
 * Gson reads an id and name pair from these JSON keys.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class HotSpecialResponse(
    @field:SerializedName("id") val id: String,
    @field:SerializedName("name") val name: String,
)
