package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Rate is a String, unlike the Double rate held in SameSpecialItem.
 */
data class SameSpecial(
    @field:b_2("rate") val rate: String,
    @field:b_2("name") val name: String
)
