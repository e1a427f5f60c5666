package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * One rate, name and id entry; the school, special and province fields of sameHome all use this
 * shape.
 */
data class sameHomeItem(
    @b_2(
        "rate"
    )
    val rate: Double,
    @b_2(
        "name"
    )
    val name: String,
    @b_2(
        "id"
    )
    val id: Int
)
