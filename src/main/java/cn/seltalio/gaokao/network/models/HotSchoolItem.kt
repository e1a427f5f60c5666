/*
 * Holds one school entry from the hot-school data. Gson fills each property from the JSON key
 * named in its SerializedName annotation. HotSchoolResponse carries a list of these.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so a non-null type does not stop a missing key from leaving null
 * there. Nullable properties, specialList included, need checks before use. enrollmentHisList is
 * Any?, so Gson builds generic maps, lists, strings, doubles or booleans for it.
 */
data class HotSchoolItem(
    @SerializedName("schoolId") val schoolId: String,
    @SerializedName("schoolName") val schoolName: String,
    @SerializedName("badgeUrl") val badgeUrl: String,
    @SerializedName("schoolRank") val schoolRank: String?,
    @SerializedName("specialNum") val specialNum: String?,
    @SerializedName("province") val province: String,
    @SerializedName("schoolType") val schoolType: String,
    @SerializedName("schoolCode") val schoolCode: String,
    @SerializedName("schoolLabel") val schoolLabel: String,
    @SerializedName("schoolNature") val schoolNature: String,
    @SerializedName("year") val year: Int,
    @SerializedName("localProvince") val localProvince: String,
    @SerializedName("subject") val subject: String,
    @SerializedName("enrollmentNum") val enrollmentNum: String?,
    @SerializedName("rate") val rate: String?,
    @SerializedName("xkstr") val xkstr: String?,
    @SerializedName("rateName") val rateName: String?,
    @SerializedName("lowerScore") val lowerScore: String?,
    @SerializedName("lowerRank") val lowerRank: String?,
    @SerializedName("rateRemark") val rateRemark: String?,
    @SerializedName("batchNo") val batchNo: String,
    @SerializedName("remark") val remark: String?,
    @SerializedName("specialList") val specialList: List<HotSchoolSpecial>?,
    @SerializedName("enrollmentHisList") val enrollmentHisList: Any?
)
