/*
 * Gson-mapped record for one entry of a school's specialty plan, holding fee, duration, name,
 * code, remark and enrollment count as the JSON supplies them.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * xkInfo is the only nullable field, but Gson sets fields reflectively, so an absent key can still
 * leave a non-null one null.
 */
data class schoolDetailSpecialPlan (
    @SerializedName("tuitionFee")
    val tuitionFee: String,

    @SerializedName("limitYear")
    val limitYear: String,

    @SerializedName("spName")
    val spName: String,

    @SerializedName("enrollmentNum")
    val enrollmentNum: Int,

    @SerializedName("remark")
    val remark: String,

    @SerializedName("spCode")
    val spCode: String,

    @SerializedName("xkInfo")
    val xkInfo: String?,
)
