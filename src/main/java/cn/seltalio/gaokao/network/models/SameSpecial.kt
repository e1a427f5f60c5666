/*
 * Pairs a name with a rate held in its string form.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class SameSpecial(
    @field:SerializedName("rate") val rate: String,
    @field:SerializedName("name") val name: String
)
