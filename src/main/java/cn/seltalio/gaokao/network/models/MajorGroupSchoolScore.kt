package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * One major group's admission record at one school, deserialized from JSON by the keys given in
 * SerializedName; those keys, not the property names, must match the payload, so renaming a
 * property is safe but changing a key breaks parsing. Every field is nullable, so an absent key
 * yields null rather than a failure, and callers must handle null for each. Numeric-looking fields
 * are mixed: year, lowerScore, score, enrollmentNum and matchSpecialCount are Int, while
 * lowerRank, specialNum, masterNum, doctorNum and notMatchSpecialCount stay String, so comparing
 * or summing them needs explicit conversion.
 */
data class MajorGroupSchoolScore(
    @field:SerializedName("docId")
    val docId: String?,
    @field:SerializedName("schoolId")
    val schoolId: String?,
    @field:SerializedName("schoolName")
    val schoolName: String?,
    @field:SerializedName("schoolCode")
    val schoolCode: String?,
    @field:SerializedName("province")
    val province: String?,
    @field:SerializedName("city")
    val city: String?,
    @field:SerializedName("schoolType")
    val schoolType: String?,
    @field:SerializedName("schoolNature")
    val schoolNature: String?,
    @field:SerializedName("schoolLabel")
    val schoolLabel: String?,
    @field:SerializedName("schoolRank")
    val schoolRank: String?,
    @field:SerializedName("schoolBatch")
    val schoolBatch: String?,
    @field:SerializedName("year")
    val year: Int?,
    @field:SerializedName("localProvince")
    val localProvince: String?,
    @field:SerializedName("subject")
    val subject: String?,
    @field:SerializedName("batchNo")
    val batchNo: String?,
    @field:SerializedName("specialNum")
    val specialNum: String?,
    @field:SerializedName("otherGroups")
    val otherGroups: List<OtherGroupItem>?,
    @field:SerializedName("xkSimple")
    val xkSimple: String?,
    @field:SerializedName("lowerScore")
    val lowerScore: Int?,
    @field:SerializedName("lowerRank")
    val lowerRank: String?,
    @field:SerializedName("score")
    val score: Int?,
    @field:SerializedName("rate")
    val rate: String?,
    @field:SerializedName("rateType")
    val rateType: String?,
    @field:SerializedName("enrollmentNum")
    val enrollmentNum: Int?,
    @field:SerializedName("enrollmentType")
    val enrollmentType: String?,
    @field:SerializedName("planType")
    val planType: String?,
    @field:SerializedName("masterNum")
    val masterNum: String?,
    @field:SerializedName("doctorNum")
    val doctorNum: String?,
    @field:SerializedName("baoyanRate")
    val baoyanRate: String?,
    @field:SerializedName("purity")
    val purity: String?,
    @field:SerializedName("requireType")
    val requireType: String?,
    @field:SerializedName("groupPurity")
    val groupPurity: GroupPurity?,
    @field:SerializedName("acceptAdjustment")
    val acceptAdjustment: String?,
    @field:SerializedName("his")
    val his: List<MajorGroupHisItem>?,
    @field:SerializedName("specials")
    val specials: List<MajorGroupSpecialItem>?,
    @field:SerializedName("matchSpecialCount")
    val matchSpecialCount: Int?,
    @field:SerializedName("notMatchSpecialCount")
    val notMatchSpecialCount: String?,
    @field:SerializedName("notMatchSpecials")
    val notMatchSpecials: List<MatchingSchoolSpecialItem>?,
    @field:SerializedName("special")
    val special: MatchingSchoolSpecialItem?
)
