package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so absent keys are tolerated; check before use.
 */
data class Tag(
    @b_2("isPermanent") val isPermanent: Boolean?,
    @b_2("tagType") val tagType: String?,
    @b_2("tagName") val tagName: String?,
    @b_2("ruleDescription") val ruleDescription:  String?,
)
