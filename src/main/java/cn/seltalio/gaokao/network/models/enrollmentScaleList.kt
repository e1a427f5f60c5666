/*
 * One enrollment-scale row that Gson fills from JSON by SerializedName keys.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Fields ending in 1 and in 2 form two parallel groups, each tying a count to its year and remark.
 */
data class enrollmentScaleList (
    @SerializedName("spName")
    val spName: String,

    @SerializedName("batchNo")
    val batchNo: String,

    @SerializedName("subjectType")
    val subjectType: String,

    @SerializedName("num1")
    val num1: Int,

    @SerializedName("year1")
    val year1: Int,

    @SerializedName("remark1")
    val remark1: String,

    @SerializedName("num2")
    val num2: Int,

    @SerializedName("year2")
    val year2: Int,

    @SerializedName("remark2")
    val remark2: String
)
