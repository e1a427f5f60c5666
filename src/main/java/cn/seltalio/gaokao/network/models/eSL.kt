/*
 * Gson fills one JSON record into these fields by their @SerializedName keys, which match the
 * property names; the values fall into two parallel groups, suffixed 1 and 2.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null String, even the numeric-looking ones, so callers must parse them.
 */
data class eSL(
    @SerializedName("spName") val spName: String,
    @SerializedName("batchNo") val batchNo: String,
    @SerializedName("subjectType") val subjectType: String,
    @SerializedName("num1") val num1: String,
    @SerializedName("year1") val year1: String,
    @SerializedName("remark1") val remark1: String,
    @SerializedName("num2") val num2: String,
    @SerializedName("year2") val year2: String,
    @SerializedName("remark2") val remark2: String
)
