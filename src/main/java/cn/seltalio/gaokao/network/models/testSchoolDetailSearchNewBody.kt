package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Request body for a school search; paging values are sent as strings, not numbers.
 */
data class testSchoolDetailSearchNewBody(
    @b_2("schoolName")
    val schoolName: String,
    @b_2("pageSize")
    val pageSize: String,
    @b_2("pageNo")
    val pageNo: String
)
