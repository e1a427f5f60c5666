package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only createTime and updateTime are nullable; every other field is declared non-null, so a
 * payload missing one breaks that contract.
 */
data class SubjectDetail(
    @b_2("id") val id: String,
    @b_2("localProvince") val localProvince: String,
    @b_2("year") val year: Int,
    @b_2("subjectType") val subjectType: String,
    @b_2("batchNo") val batchNo: String,
    @b_2("num") val num: Int,
    @b_2("totalNum") val totalNum: Int,
    @b_2("enrollmentType") val enrollmentType: String,
    @b_2("createTime") val createTime: String?,
    @b_2("updateTime") val updateTime: String?
)
