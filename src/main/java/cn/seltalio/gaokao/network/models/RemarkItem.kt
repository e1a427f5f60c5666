/*
 * Pairs an integer type code with remark text, read from keys type and content.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class RemarkItem(
    @field:SerializedName("type") val type: Int,
    @field:SerializedName("content") val content: String
)
