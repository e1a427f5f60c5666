/*
 * Holds one ranking detail record parsed from JSON, with each property bound to the key in its
 * SerializedName annotation and every value, numeric ones included, kept as a nullable string.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor; a key
 * missing from the payload leaves its field null, and callers must null-check each value before
 * use.
 */
data class schoolSpecialRankDetailRedResonse(
    @SerializedName("average")
    val average: String?=null,
    @SerializedName("max")
    val max: String?=null,
    @SerializedName("min")
    val min: String?=null,
    @SerializedName("minSection")
    val minSection: String?=null,
    @SerializedName("enrollmentNum")
    val enrollmentNum: String?=null,
    @SerializedName("enterNum")
    val enterNum: String?=null,
    @SerializedName("specialId")
    val specialId: String?=null,
    @SerializedName("spname")
    val spname: String?=null,
    @SerializedName("year")
    val year: String?=null,
    @SerializedName("rankNum")
    val rankNum: String?=null,
    @SerializedName("remark")
    val remark: String?=null
)
