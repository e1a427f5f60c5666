package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Pairs a province name with an Int count, both declared non-null.
 */
data class provinceList(
    @b_2("province")
    val province: String,
    @b_2("num")
    val num: Int
)
