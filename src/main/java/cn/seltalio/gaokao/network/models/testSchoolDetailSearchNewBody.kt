/*
 * Holds a school name and paging values for a request body that Gson writes under the same JSON
 * keys.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * pageSize and pageNo are Strings, so they are sent as JSON text.
 */
data class testSchoolDetailSearchNewBody(
    @SerializedName("schoolName")
    val schoolName: String,
    @SerializedName("pageSize")
    val pageSize: String,
    @SerializedName("pageNo")
    val pageNo: String
)
