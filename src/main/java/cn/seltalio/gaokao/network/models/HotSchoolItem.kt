package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Ranks, scores, counts and rates are held as strings, not numbers, so callers must parse them
 * before comparing or sorting. Only the fields marked nullable may be null, and enrollmentHisList
 * is typed Any? so no shape is assumed for it.
 */
data class HotSchoolItem(
    @b_2("schoolId") val schoolId: String,
    @b_2("schoolName") val schoolName: String,
    @b_2("badgeUrl") val badgeUrl: String,
    @b_2("schoolRank") val schoolRank: String?,
    @b_2("specialNum") val specialNum: String?,
    @b_2("province") val province: String,
    @b_2("schoolType") val schoolType: String,
    @b_2("schoolCode") val schoolCode: String,
    @b_2("schoolLabel") val schoolLabel: String,
    @b_2("schoolNature") val schoolNature: String,
    @b_2("year") val year: Int,
    @b_2("localProvince") val localProvince: String,
    @b_2("subject") val subject: String,
    @b_2("enrollmentNum") val enrollmentNum: String?,
    @b_2("rate") val rate: String?,
    @b_2("xkstr") val xkstr: String?,
    @b_2("rateName") val rateName: String?,
    @b_2("lowerScore") val lowerScore: String?,
    @b_2("lowerRank") val lowerRank: String?,
    @b_2("rateRemark") val rateRemark: String?,
    @b_2("batchNo") val batchNo: String,
    @b_2("remark") val remark: String?,
    @b_2("specialList") val specialList: List<HotSchoolSpecial>?,
    @b_2("enrollmentHisList") val enrollmentHisList: Any?
)
