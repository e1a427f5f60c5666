package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * One major group's admission record at one school, deserialized from JSON by the keys given in
 * JsonFieldName; those keys, not the property names, must match the payload, so renaming a
 * property is safe but changing a key breaks parsing. Every field is nullable, so an absent key
 * yields null rather than a failure, and callers must handle null for each. Numeric-looking fields
 * are mixed: year, lowerScore, score, enrollmentNum and matchSpecialCount are Int, while
 * lowerRank, specialNum, masterNum, doctorNum and notMatchSpecialCount stay String, so comparing
 * or summing them needs explicit conversion.
 */
data class MajorGroupSchoolScore(
    @field:JsonFieldName("docId")
    val docId: String?,
    @field:JsonFieldName("schoolId")
    val schoolId: String?,
    @field:JsonFieldName("schoolName")
    val schoolName: String?,
    @field:JsonFieldName("schoolCode")
    val schoolCode: String?,
    @field:JsonFieldName("province")
    val province: String?,
    @field:JsonFieldName("city")
    val city: String?,
    @field:JsonFieldName("schoolType")
    val schoolType: String?,
    @field:JsonFieldName("schoolNature")
    val schoolNature: String?,
    @field:JsonFieldName("schoolLabel")
    val schoolLabel: String?,
    @field:JsonFieldName("schoolRank")
    val schoolRank: String?,
    @field:JsonFieldName("schoolBatch")
    val schoolBatch: String?,
    @field:JsonFieldName("year")
    val year: Int?,
    @field:JsonFieldName("localProvince")
    val localProvince: String?,
    @field:JsonFieldName("subject")
    val subject: String?,
    @field:JsonFieldName("batchNo")
    val batchNo: String?,
    @field:JsonFieldName("specialNum")
    val specialNum: String?,
    @field:JsonFieldName("otherGroups")
    val otherGroups: List<OtherGroupItem>?,
    @field:JsonFieldName("xkSimple")
    val xkSimple: String?,
    @field:JsonFieldName("lowerScore")
    val lowerScore: Int?,
    @field:JsonFieldName("lowerRank")
    val lowerRank: String?,
    @field:JsonFieldName("score")
    val score: Int?,
    @field:JsonFieldName("rate")
    val rate: String?,
    @field:JsonFieldName("rateType")
    val rateType: String?,
    @field:JsonFieldName("enrollmentNum")
    val enrollmentNum: Int?,
    @field:JsonFieldName("enrollmentType")
    val enrollmentType: String?,
    @field:JsonFieldName("planType")
    val planType: String?,
    @field:JsonFieldName("masterNum")
    val masterNum: String?,
    @field:JsonFieldName("doctorNum")
    val doctorNum: String?,
    @field:JsonFieldName("baoyanRate")
    val baoyanRate: String?,
    @field:JsonFieldName("purity")
    val purity: String?,
    @field:JsonFieldName("requireType")
    val requireType: String?,
    @field:JsonFieldName("groupPurity")
    val groupPurity: GroupPurity?,
    @field:JsonFieldName("acceptAdjustment")
    val acceptAdjustment: String?,
    @field:JsonFieldName("his")
    val his: List<MajorGroupHisItem>?,
    @field:JsonFieldName("specials")
    val specials: List<MajorGroupSpecialItem>?,
    @field:JsonFieldName("matchSpecialCount")
    val matchSpecialCount: Int?,
    @field:JsonFieldName("notMatchSpecialCount")
    val notMatchSpecialCount: String?,
    @field:JsonFieldName("notMatchSpecials")
    val notMatchSpecials: List<MatchingSchoolSpecialItem>?,
    @field:JsonFieldName("special")
    val special: MatchingSchoolSpecialItem?
)
