package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Each property is bound to the JSON key named in its SerializedName annotation. All fields are
 * non-null, so a missing or null key cannot be held here. jkData is the only fractional value.
 */
data class zhiShuZhuanYe_list(
    @SerializedName("firstName") val firstName: String,
    @SerializedName("twoName") val twoName: String,
    @SerializedName("gzData") val gzData: Int,
    @SerializedName("count") val count: Int,
    @SerializedName("specialName") val specialName: String,
    @SerializedName("threeName") val threeName: String,
    @SerializedName("sort") val sort: Int,
    @SerializedName("searchData") val searchData: Int,
    @SerializedName("jkData") val jkData: Double,
    @SerializedName("specialId") val specialId: String
)
