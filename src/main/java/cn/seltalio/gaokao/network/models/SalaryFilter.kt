/*
 * Holds two nullable lists of city names for salary filtering, split into first-city and
 * other-city groups.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class SalaryFilter(
    @field:SerializedName("otherCityNameList")
    val otherCityNameList: List<String>?,

    @field:SerializedName("firstCityNameList")
    val firstCityNameList: List<String>?
)
