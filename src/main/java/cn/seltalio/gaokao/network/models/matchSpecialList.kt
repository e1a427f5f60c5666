/*
 * Holds one record from a JSON response that pairs a school with a program, with its scores,
 * ranks, fees and a nested history list. Gson fills the backing fields by the JSON keys given in
 * the annotations, so each property name and key must stay paired. Every property is nullable, so
 * a key that is absent from the JSON or set to null is left as null rather than failing.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Equality, hashing and copy cover every constructor property. Most values, including scores,
 * ranks and counts, are typed String, so callers must parse them before doing arithmetic. Only
 * year and schoolRate1 are Int. jobRates and enrollmentHisList may be null, so callers must handle
 * that case as well as an empty list.
 */
data class matchSpecialList(
    @field:SerializedName("id") val id: String?,
    @field:SerializedName("schoolId") val schoolId: String?,
    @field:SerializedName("schoolName") val schoolName: String?,
    @field:SerializedName("badgeUrl") val badgeUrl: String?,
    @field:SerializedName("schoolRank") val schoolRank: String?,
    @field:SerializedName("specialNum") val specialNum: String?,
    @field:SerializedName("province") val province: String?,
    @field:SerializedName("schoolType") val schoolType: String?,
    @field:SerializedName("schoolCode") val schoolCode: String?,
    @field:SerializedName("schoolLabel") val schoolLabel: String?,
    @field:SerializedName("schoolNature") val schoolNature: String?,
    @field:SerializedName("year") val year: Int?,
    @field:SerializedName("spId") val spId: String?,
    @field:SerializedName("spCode") val spCode: String?,
    @field:SerializedName("localProvince") val localProvince: String?,
    @field:SerializedName("subject") val subject: String?,
    @field:SerializedName("enrollmentNum") val enrollmentNum: String?,
    @field:SerializedName("rate") val rate: String?,
    @field:SerializedName("xkstr") val xkstr: String?,
    @field:SerializedName("rateName") val rateName: String?,
    @field:SerializedName("lowerScore") val lowerScore: String?,
    @field:SerializedName("lowerRank") val lowerRank: String?,
    @field:SerializedName("rateRemark") val rateRemark: String?,
    @field:SerializedName("limitYear") val limitYear: String?,
    @field:SerializedName("batchNo") val batchNo: String?,
    @field:SerializedName("tuitionFee") val tuitionFee: String?,
    @field:SerializedName("specialName") val specialName: String?,
    @field:SerializedName("levelName") val levelName: String?,
    @field:SerializedName("specialType") val specialType: String?,
    @field:SerializedName("remark") val remark: String?,
    @field:SerializedName("xkSimple") val xkSimple: String?,
    @field:SerializedName("enrollmentCode") val enrollmentCode: String?,
    @field:SerializedName("schoolRate") val schoolRate: String?,
    @field:SerializedName("schoolRate1") val schoolRate1: Int?,
    @field:SerializedName("jobRates") val jobRates: List<String>?,
    @field:SerializedName("schoolRateType") val schoolRateType: String?,
    @field:SerializedName("enrollmentHisList") val enrollmentHisList: List<enrollmentHisList_e>?
)
