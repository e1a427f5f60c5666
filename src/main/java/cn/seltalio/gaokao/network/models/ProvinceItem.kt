package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property is nullable with a null default, so any may be left out and callers must
 * null-check each one; num is a String here, unlike the Double num in the nested lists.
 */
data class ProvinceItem(
    @field:b_2("provinceList")
    val provinceList: List<ProvinceYearData>? = null,

    @field:b_2("allProvinceList")
    val allProvinceList: List<ProvinceYearData>? = null,

    @field:b_2("allProvinceRateList")
    val allProvinceRateList: List<ProvinceRateData>? = null,

    @field:b_2("year")
    val year: Int? = null,

    @field:b_2("num")
    val num: String? = null,

    @field:b_2("ygRemark")
    val ygRemark: String? = null,

    @field:b_2("peopleType")
    val peopleType: String? = null,

    @field:b_2("zfType")
    val zfType: String? = null,

    @field:b_2("remark")
    val remark: String? = null
)
