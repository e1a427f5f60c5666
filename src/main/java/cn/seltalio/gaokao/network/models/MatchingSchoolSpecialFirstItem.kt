/*
 * Holds one school entry from a school-and-major matching response. Gson fills it from JSON by the
 * listed key names. It carries the school's descriptive fields, its score, rank and enrollment
 * figures, one nested matched major, and lists of other groups and unmatched majors. Its only
 * behavior is what a Kotlin data class generates: equality, hashing, copy and toString.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key absent from the JSON is left null and callers must
 * null-check each field. Numeric-looking fields use mixed types: year, lowerScore, score and
 * enrollmentNum are Int, while lowerRank, rate and the count fields are String, so each must be
 * read with its declared type.
 */
data class MatchingSchoolSpecialFirstItem(
    @SerializedName("docId") val docId: String?,
    @SerializedName("schoolId") val schoolId: String?,
    @SerializedName("schoolName") val schoolName: String?,
    @SerializedName("schoolCode") val schoolCode: String?,
    @SerializedName("province") val province: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("schoolType") val schoolType: String?,
    @SerializedName("schoolNature") val schoolNature: String?,
    @SerializedName("schoolLabel") val schoolLabel: String?,
    @SerializedName("schoolRank") val schoolRank: String?,
    @SerializedName("schoolBatch") val schoolBatch: String?,
    @SerializedName("riskGrade") val riskGrade: String?,
    @SerializedName("year") val year: Int?,
    @SerializedName("localProvince") val localProvince: String?,
    @SerializedName("subject") val subject: String?,
    @SerializedName("batchNo") val batchNo: String?,
    @SerializedName("specialNum") val specialNum: String?,
    @SerializedName("otherGroups") val otherGroups: List<OtherGroupItem>?,
    @SerializedName("xkSimple") val xkSimple: String?,
    @SerializedName("lowerScore") val lowerScore: Int?,
    @SerializedName("lowerRank") val lowerRank: String?,
    @SerializedName("score") val score: Int?,
    @SerializedName("rate") val rate: String?,
    @SerializedName("rateType") val rateType: String?,
    @SerializedName("enrollmentNum") val enrollmentNum: Int?,
    @SerializedName("enrollmentType") val enrollmentType: String?,
    @SerializedName("planType") val planType: String?,
    @SerializedName("masterNum") val masterNum: String?,
    @SerializedName("doctorNum") val doctorNum: String?,
    @SerializedName("baoyanRate") val baoyanRate: String?,
    @SerializedName("purity") val purity: String?,
    @SerializedName("requireType") val requireType: String?,
    @SerializedName("groupPurity") val groupPurity: GroupPurity?,
    @SerializedName("acceptAdjustment") val acceptAdjustment: String?,
    @SerializedName("special") val special: MatchingSchoolSpecialItem?,
    @SerializedName("matchSpecialCount") val matchSpecialCount: String?,
    @SerializedName("notMatchSpecialCount") val notMatchSpecialCount: String?,
    @SerializedName("notMatchSpecials") val notMatchSpecials: List<MatchingSchoolSpecialItem>?
)
