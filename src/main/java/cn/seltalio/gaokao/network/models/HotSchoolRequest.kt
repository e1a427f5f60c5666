package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * All values are strings. The defaults ask for page 1 of nine items with status "0".
 */
data class HotSchoolRequest(
    @b_2("pageSize") val pageSize: String = "9",
    @b_2("pageNum") val pageNum: String = "1",
    @b_2("status") val status: String = "0"
)
