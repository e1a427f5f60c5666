/*
 * Carries the sets of filter options that a response returns, parsed by Gson. Most are lists of
 * FilterItem, while regions also come grouped, together with the group keys and an integer named
 * groupNumMax.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves null rather than an empty list
 * or zero, and callers must null-check each one before use.
 */
data class TianBaoFilterResponse(
    @field:SerializedName("hotRegionList")
    val hotRegionList: List<FilterItem>?,
    @field:SerializedName("groupRegionList")
    val groupRegionList: GroupRegionList?,
    @field:SerializedName("groupKeys")
    val groupKeys: List<String>?,
    @field:SerializedName("schoolLabelList")
    val schoolLabelList: List<FilterItem>?,
    @field:SerializedName("schoolNatureList")
    val schoolNatureList: List<FilterItem>?,
    @field:SerializedName("schoolTypeList")
    val schoolTypeList: List<FilterItem>?,
    @field:SerializedName("belongList")
    val belongList: List<FilterItem>?,
    @field:SerializedName("planTypeList")
    val planTypeList: List<FilterItem>?,
    @field:SerializedName("planExcludeList")
    val planExcludeList: List<FilterItem>?,
    @field:SerializedName("requireList")
    val requireList: List<FilterItem>?,
    @field:SerializedName("feeList")
    val feeList: List<FilterItem>?,
    @field:SerializedName("purityList")
    val purityList: List<FilterItem>?,
    @field:SerializedName("sortList")
    val sortList: List<FilterItem>?,
    @field:SerializedName("groupNumMax")
    val groupNumMax: Int?,
    @field:SerializedName("schoolLevelList")
    val schoolLevelList: List<FilterItem>?
)
