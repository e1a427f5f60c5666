package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so a key missing from the payload leaves that property null instead of
 * failing deserialization. The annotation binds each property to its JSON key, so renaming a
 * property alone does not change the wire name. year and schoolRate1 are the only scalar Ints; all
 * other numeric-looking values such as scores, ranks, fees and rates stay strings exactly as sent
 * and must be parsed by callers.
 */
data class matchSpecialList(
    @field:b_2("id") val id: String?,
    @field:b_2("schoolId") val schoolId: String?,
    @field:b_2("schoolName") val schoolName: String?,
    @field:b_2("badgeUrl") val badgeUrl: String?,
    @field:b_2("schoolRank") val schoolRank: String?,
    @field:b_2("specialNum") val specialNum: String?,
    @field:b_2("province") val province: String?,
    @field:b_2("schoolType") val schoolType: String?,
    @field:b_2("schoolCode") val schoolCode: String?,
    @field:b_2("schoolLabel") val schoolLabel: String?,
    @field:b_2("schoolNature") val schoolNature: String?,
    @field:b_2("year") val year: Int?,
    @field:b_2("spId") val spId: String?,
    @field:b_2("spCode") val spCode: String?,
    @field:b_2("localProvince") val localProvince: String?,
    @field:b_2("subject") val subject: String?,
    @field:b_2("enrollmentNum") val enrollmentNum: String?,
    @field:b_2("rate") val rate: String?,
    @field:b_2("xkstr") val xkstr: String?,
    @field:b_2("rateName") val rateName: String?,
    @field:b_2("lowerScore") val lowerScore: String?,
    @field:b_2("lowerRank") val lowerRank: String?,
    @field:b_2("rateRemark") val rateRemark: String?,
    @field:b_2("limitYear") val limitYear: String?,
    @field:b_2("batchNo") val batchNo: String?,
    @field:b_2("tuitionFee") val tuitionFee: String?,
    @field:b_2("specialName") val specialName: String?,
    @field:b_2("levelName") val levelName: String?,
    @field:b_2("specialType") val specialType: String?,
    @field:b_2("remark") val remark: String?,
    @field:b_2("xkSimple") val xkSimple: String?,
    @field:b_2("enrollmentCode") val enrollmentCode: String?,
    @field:b_2("schoolRate") val schoolRate: String?,
    @field:b_2("schoolRate1") val schoolRate1: Int?,
    @field:b_2("jobRates") val jobRates: List<String>?,
    @field:b_2("schoolRateType") val schoolRateType: String?,
    @field:b_2("enrollmentHisList") val enrollmentHisList: List<enrollmentHisList_e>?
)
