/*
 * Describes one item in zhiShuYuanXiao_response's list: a schoolId and schoolName with integer
 * counters, mapped through Gson.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * schoolId is a String, so Gson reads a numeric JSON id as text.
 */
data class zhiShuYuanXiao_list(
    @SerializedName("schoolId")val schoolId: String,
    @SerializedName("gzData")val gzData: Int,
    @SerializedName("count")val count: Int,
    @SerializedName("sort")val sort: Int,
    @SerializedName("schoolName")val schoolName: String,
    @SerializedName("searchData")val searchData: Int,
    @SerializedName("tbData")val tbData: Int
)
