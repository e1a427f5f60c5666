package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * JSON keys are Chinese category labels mapped to English property names; renaming a key changes
 * what deserializes.
 */
data class TagsMap(
    @b_2("批次") val batch: List<String>?,
    @b_2("地域") val region: List<String>?,
    @b_2("院校") val institution: List<String>?,
    @b_2("职业") val career: List<String>?,
    @b_2("专业") val major: List<String>?,
    @b_2("学费") val tuition: List<String>?,
    @b_2("优先") val priority: List<String>?,
)
