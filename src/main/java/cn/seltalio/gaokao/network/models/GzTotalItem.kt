package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Holds one province's rate from JSON: rate is read as a Double and rateStr as an Int.
 */
data class GzTotalItem(
    @SerializedName("province")
    val province: String,
    @SerializedName("rate")
    val rate: Double,
    @SerializedName("rateStr")
    val rateStr: Int
)
