package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Each property binds to the JSON key named in its SerializedName annotation, so renaming a
 * property is safe but changing the annotation string breaks mapping. All fields are non-null, so
 * a missing key or null value cannot be held here; specialList has no default, so an empty result
 * must arrive as an empty array.
 */
data class specialDetail1 (
    @field:SerializedName("jyJkScore")
    val jyJkScore: Double,

    @field:SerializedName("xzjzScore")
    val xzjzScore: Double,

    @field:SerializedName("xzjzSp")
    val xzjzSp: Double,

    @field:SerializedName("xzjzQl")
    val xzjzQl: Double,

    @field:SerializedName("xzjzYj")
    val xzjzYj: Double,

    @field:SerializedName("kcxxScore")
    val kcxxScore: Double,

    @field:SerializedName("kcxxWd")
    val kcxxWd: Double,

    @field:SerializedName("kcxxXl")
    val kcxxXl: Double,

    @field:SerializedName("kcxxJh")
    val kcxxJh: Double,

    @field:SerializedName("kcxxTd")
    val kcxxTd: Double,

    @field:SerializedName("qyphScore")
    val qyphScore: Double,

    @field:SerializedName("qyphFb")
    val qyphFb: Double,

    @field:SerializedName("qyphJj")
    val qyphJj: Double,

    @field:SerializedName("specialDetailOne")
    val specialDetailOne: specialDetailOne,

    @field:SerializedName("specialList")
    val specialList: List<specialList1>
)
