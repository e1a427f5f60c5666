package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property is nullable, so any key may be absent or null in a response, and callers must
 * handle null counts, year and text before using them.
 */
data class provinceBatchCountResponse(
    @b_2("id")
    val id: String?,
    @b_2("province")
    val province: String?,
    @b_2("batch")
    val batch: String?,
    @b_2("year")
    val year: Int?,
    @b_2("count")
    val count: Int?,
    @b_2("wen")
    val wen: Int?,
    @b_2("chong")
    val chong: Int?,
    @b_2("bao")
    val bao: Int?,
    @b_2("remark")
    val remark: String?
)
