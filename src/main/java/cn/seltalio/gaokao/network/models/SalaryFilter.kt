package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both city lists are nullable, so treat null separately from an empty list.
 */
data class SalaryFilter(
    @field:b_2("otherCityNameList")
    val otherCityNameList: List<String>?,

    @field:b_2("firstCityNameList")
    val firstCityNameList: List<String>?
)
