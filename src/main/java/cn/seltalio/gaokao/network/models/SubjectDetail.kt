/*
 * Gson model for one enrollment record identified by province, year, subject type, batch and
 * enrollment type, with num and totalNum counts; SubjectItem1 holds lists of these.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Only createTime and updateTime are declared nullable; every other property is non-null in
 * Kotlin.
 */
data class SubjectDetail(
    @SerializedName("id") val id: String,
    @SerializedName("localProvince") val localProvince: String,
    @SerializedName("year") val year: Int,
    @SerializedName("subjectType") val subjectType: String,
    @SerializedName("batchNo") val batchNo: String,
    @SerializedName("num") val num: Int,
    @SerializedName("totalNum") val totalNum: Int,
    @SerializedName("enrollmentType") val enrollmentType: String,
    @SerializedName("createTime") val createTime: String?,
    @SerializedName("updateTime") val updateTime: String?
)
