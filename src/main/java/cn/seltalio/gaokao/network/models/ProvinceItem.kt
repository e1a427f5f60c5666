/*
 * Models one province-level response decoded by Gson: two lists of ProvinceYearData, one list of
 * ProvinceRateData, and several single-value fields.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves that
 * property null instead of failing.
 */
data class ProvinceItem(
    @field:SerializedName("provinceList")
    val provinceList: List<ProvinceYearData>? = null,

    @field:SerializedName("allProvinceList")
    val allProvinceList: List<ProvinceYearData>? = null,

    @field:SerializedName("allProvinceRateList")
    val allProvinceRateList: List<ProvinceRateData>? = null,

    @field:SerializedName("year")
    val year: Int? = null,

    @field:SerializedName("num")
    val num: String? = null,

    @field:SerializedName("ygRemark")
    val ygRemark: String? = null,

    @field:SerializedName("peopleType")
    val peopleType: String? = null,

    @field:SerializedName("zfType")
    val zfType: String? = null,

    @field:SerializedName("remark")
    val remark: String? = null
)
