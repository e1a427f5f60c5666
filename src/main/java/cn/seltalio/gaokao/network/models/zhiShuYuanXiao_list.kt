package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Per-school row keyed by schoolId as a string; all counters are Ints.
 */
data class zhiShuYuanXiao_list(
    @b_2("schoolId")val schoolId: String,
    @b_2("gzData")val gzData: Int,
    @b_2("count")val count: Int,
    @b_2("sort")val sort: Int,
    @b_2("schoolName")val schoolName: String,
    @b_2("searchData")val searchData: Int,
    @b_2("tbData")val tbData: Int
)
