package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Rate is a Double with no range enforced here; area is the non-null key text.
 */
data class specialJobProvince (
    @field:JsonFieldName("area")
    val area: String,

    @field:JsonFieldName("rate")
    val rate: Double
)
