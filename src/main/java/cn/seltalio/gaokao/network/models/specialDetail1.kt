package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Each property binds to the JSON key named in its JsonFieldName annotation, so renaming a
 * property is safe but changing the annotation string breaks mapping. All fields are non-null, so
 * a missing key or null value cannot be held here; specialList has no default, so an empty result
 * must arrive as an empty array.
 */
data class specialDetail1 (
    @field:JsonFieldName("jyJkScore")
    val jyJkScore: Double,

    @field:JsonFieldName("xzjzScore")
    val xzjzScore: Double,

    @field:JsonFieldName("xzjzSp")
    val xzjzSp: Double,

    @field:JsonFieldName("xzjzQl")
    val xzjzQl: Double,

    @field:JsonFieldName("xzjzYj")
    val xzjzYj: Double,

    @field:JsonFieldName("kcxxScore")
    val kcxxScore: Double,

    @field:JsonFieldName("kcxxWd")
    val kcxxWd: Double,

    @field:JsonFieldName("kcxxXl")
    val kcxxXl: Double,

    @field:JsonFieldName("kcxxJh")
    val kcxxJh: Double,

    @field:JsonFieldName("kcxxTd")
    val kcxxTd: Double,

    @field:JsonFieldName("qyphScore")
    val qyphScore: Double,

    @field:JsonFieldName("qyphFb")
    val qyphFb: Double,

    @field:JsonFieldName("qyphJj")
    val qyphJj: Double,

    @field:JsonFieldName("specialDetailOne")
    val specialDetailOne: specialDetailOne,

    @field:JsonFieldName("specialList")
    val specialList: List<specialList1>
)
