package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is a non-null String, including num1, num2, year1 and year2, so numeric values
 * arrive as text and must be parsed by the caller.
 */
data class eSL(
    @b_2("spName") val spName: String,
    @b_2("batchNo") val batchNo: String,
    @b_2("subjectType") val subjectType: String,
    @b_2("num1") val num1: String,
    @b_2("year1") val year1: String,
    @b_2("remark1") val remark1: String,
    @b_2("num2") val num2: String,
    @b_2("year2") val year2: String,
    @b_2("remark2") val remark2: String
)
