package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * count is a separate field, not computed from list.size, so nothing here guarantees the two
 * agree.
 */
data class detailSchool(
    @b_2("list")
    val list: List<list>,
    @b_2("count")
    val count: Int
)
