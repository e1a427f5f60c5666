/*
 * Describes one JSON record for Gson, where each @SerializedName key fills the property of the
 * same name and nested arrays decode into hisList and specialAllList objects.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * The specialList, enrollmentList and specialAllList properties share the specialAllList element
 * type, so they decode with the same field mapping; schoolMaxScore and schoolAvg are Strings while
 * schoolMinScore is an Int.
 */
data class specialNumList(
    @SerializedName("specialNum")
    val specialNum: String,
    @SerializedName("rate")
    val rate: Int,
    @SerializedName("rateName")
    val rateName: String,
    @SerializedName("rateRemark")
    val rateRemark: String,
    @SerializedName("remark")
    val remark: String,
    @SerializedName("valueResult")
    val valueResult: Int,
    @SerializedName("hisList")
    val hisList: List<hisList>,
    @SerializedName("lqCount")
    val lqCount: Int,
    @SerializedName("schoolMaxScore")
    val schoolMaxScore: String,
    @SerializedName("schoolAvg")
    val schoolAvg: String,
    @SerializedName("schoolMinScore")
    val schoolMinScore: Int,
    @SerializedName("year")
    val year: Int,
    @SerializedName("isFlag")
    val isFlag: Boolean,
    @SerializedName("rankFlag")
    val rankFlag: Boolean,
    @SerializedName("specialFlag")
    val specialFlag: Boolean,
    @SerializedName("specialList")
    val specialList: List<specialAllList>,
    @SerializedName("enrollmentList")
    val enrollmentList: List<specialAllList>,
    @SerializedName("specialAllList")
    val specialAllList: List<specialAllList>
)
