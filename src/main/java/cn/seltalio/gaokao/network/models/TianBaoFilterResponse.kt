package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field is nullable, so a response may omit any filter list; callers should treat null as no
 * options rather than an error. Each JSON key matches its property name exactly, so renaming a
 * property alone leaves the key unchanged. groupNumMax is a nullable Int, so an absent limit must
 * be handled separately from zero.
 */
data class TianBaoFilterResponse(
    @field:JsonFieldName("hotRegionList")
    val hotRegionList: List<FilterItem>?,
    @field:JsonFieldName("groupRegionList")
    val groupRegionList: GroupRegionList?,
    @field:JsonFieldName("groupKeys")
    val groupKeys: List<String>?,
    @field:JsonFieldName("schoolLabelList")
    val schoolLabelList: List<FilterItem>?,
    @field:JsonFieldName("schoolNatureList")
    val schoolNatureList: List<FilterItem>?,
    @field:JsonFieldName("schoolTypeList")
    val schoolTypeList: List<FilterItem>?,
    @field:JsonFieldName("belongList")
    val belongList: List<FilterItem>?,
    @field:JsonFieldName("planTypeList")
    val planTypeList: List<FilterItem>?,
    @field:JsonFieldName("planExcludeList")
    val planExcludeList: List<FilterItem>?,
    @field:JsonFieldName("requireList")
    val requireList: List<FilterItem>?,
    @field:JsonFieldName("feeList")
    val feeList: List<FilterItem>?,
    @field:JsonFieldName("purityList")
    val purityList: List<FilterItem>?,
    @field:JsonFieldName("sortList")
    val sortList: List<FilterItem>?,
    @field:JsonFieldName("groupNumMax")
    val groupNumMax: Int?,
    @field:JsonFieldName("schoolLevelList")
    val schoolLevelList: List<FilterItem>?
)
