/*
 * Gson-decoded pair of a month number and its count, num.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class salaryList(
    @SerializedName("month")
    val month: Int,
    @SerializedName("num")
    val num: Int
)
