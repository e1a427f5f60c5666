package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Per-major row; pfData is fractional while the other counters are whole numbers.
 */
data class zhiShuXinChou_list(
    @b_2("pfData")val pfData: Double,
    @b_2("majorName")val majorName: String,
    @b_2("majorParentName")val majorParentName: String,
    @b_2("code")val code: String,
    @b_2("gzData")val gzData: Int,
    @b_2("count")val count: Int,
    @b_2("sort")val sort: Int,
    @b_2("searchData")val searchData: Int
)
