package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Holds a count taken from JSON, with its dateTime kept as unparsed text.
 */
data class GzItem(
    @SerializedName("dateTime")
    val dateTime: String,
    @SerializedName("count")
    val count: Int
)
