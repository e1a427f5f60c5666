/*
 * Gson-decoded data class whose properties are bound to the JSON keys in their SerializedName
 * annotations, with four JSON arrays read into typed lists.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Only count is numeric, while peopleMonth, peopleRate, peopleAvg and dateTime stay strings, so
 * callers must parse them before doing arithmetic.
 */
data class jobDetail(
    @SerializedName("count") val count: Long,
    @SerializedName("majorName") val majorName: String,
    @SerializedName("peopleMonth") val peopleMonth: String,
    @SerializedName("peopleRate") val peopleRate: String,
    @SerializedName("peopleAvg") val peopleAvg: String,
    @SerializedName("peopleList") val peopleList: List<peopleList>,
    @SerializedName("eduList") val eduList: List<eduList>,
    @SerializedName("majorSpecialList") val majorSpecialList: List<majorSpecialList>,
    @SerializedName("majorJobList") val majorJobList: List<majorJobList>,
    @SerializedName("dateTime") val dateTime: String
)
