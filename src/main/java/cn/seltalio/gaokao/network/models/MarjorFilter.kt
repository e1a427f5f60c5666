package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields may be null; yearMajorsMap keys years as strings, unlike the Int entries of
 * yearList.
 */
data class MarjorFilter (
    @b_2("yearMajorsMap")
    val yearMajorsMap: Map<String, List<Int>>?,
    @b_2("yearList")
    val yearList: List<Int>?
)
