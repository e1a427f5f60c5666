/*
 * Gson target for a job-detail response, with every property read straight from the JSON by its
 * annotated key. It holds four Double scores, one nested specialDetail1 object, several typed
 * lists and string or number summary fields. It has no methods beyond those a data class
 * generates.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Each Max string is paired with a MaxValue Double of the same prefix. Renaming a Kotlin property
 * keeps the mapping, since SerializedName fixes the JSON key. Changing a key string breaks it.
 */
data class detailJobResponse(
    @SerializedName("jyJkScore")
    val jyJkScore: Double,
    @SerializedName("xzjzScore")
    val xzjzScore: Double,
    @SerializedName("kcxxScore")
    val kcxxScore: Double,
    @SerializedName("qyphScore")
    val qyphScore: Double,
    @SerializedName("specialDetail")
    val specialDetail: specialDetail1,
    @SerializedName("specialJobYear")
    val specialJobYear: List<specialJobYear>,
    @SerializedName("specialJobProvince")
    val specialJobProvince:List<specialJobProvince>,
    @SerializedName("jobFb")
    val jobFb: List<jobFb>,
    @SerializedName("salaryavg")
    val salaryavg: String,
    @SerializedName("salaryavgRate")
    val salaryavgRate: String,
    @SerializedName("majorsalaryavg")
    val majorsalaryavg: String,
    @SerializedName("qyList")
    val qyList: List<qyList>,
    @SerializedName("provinceMax")
    val provinceMax: String,
    @SerializedName("provinceMaxValue")
    val provinceMaxValue: Double,
    @SerializedName("jobMax")
    val jobMax: String,
    @SerializedName("jobMaxValue")
    val jobMaxValue: Double,
    @SerializedName("jobFbMax")
    val jobFbMax: String,
    @SerializedName("jobFbMaxValue")
    val jobFbMaxValue: Double,
    @SerializedName("qyMax")
    val qyMax: String,
    @SerializedName("qyMaxValue")
    val qyMaxValue: Double,
    @SerializedName("jobFx")
    val jobFx: List<jobFx>,
    @SerializedName("dateTime")
    val dateTime: String
)
