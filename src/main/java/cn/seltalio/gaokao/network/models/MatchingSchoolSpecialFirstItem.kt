package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every property is nullable and has no default, so callers must handle null for any field. Each
 * JSON key is set by its annotation, so a property can be renamed without changing the wire
 * format, but the annotation string must stay as it is. Count and rank values such as lowerRank,
 * rate, specialNum and matchSpecialCount are Strings, while year, score, lowerScore and
 * enrollmentNum are Ints. Changing one of these types changes what kind of JSON value that key
 * must hold.
 */
data class MatchingSchoolSpecialFirstItem(
    @JsonFieldName("docId") val docId: String?,
    @JsonFieldName("schoolId") val schoolId: String?,
    @JsonFieldName("schoolName") val schoolName: String?,
    @JsonFieldName("schoolCode") val schoolCode: String?,
    @JsonFieldName("province") val province: String?,
    @JsonFieldName("city") val city: String?,
    @JsonFieldName("schoolType") val schoolType: String?,
    @JsonFieldName("schoolNature") val schoolNature: String?,
    @JsonFieldName("schoolLabel") val schoolLabel: String?,
    @JsonFieldName("schoolRank") val schoolRank: String?,
    @JsonFieldName("schoolBatch") val schoolBatch: String?,
    @JsonFieldName("riskGrade") val riskGrade: String?,
    @JsonFieldName("year") val year: Int?,
    @JsonFieldName("localProvince") val localProvince: String?,
    @JsonFieldName("subject") val subject: String?,
    @JsonFieldName("batchNo") val batchNo: String?,
    @JsonFieldName("specialNum") val specialNum: String?,
    @JsonFieldName("otherGroups") val otherGroups: List<OtherGroupItem>?,
    @JsonFieldName("xkSimple") val xkSimple: String?,
    @JsonFieldName("lowerScore") val lowerScore: Int?,
    @JsonFieldName("lowerRank") val lowerRank: String?,
    @JsonFieldName("score") val score: Int?,
    @JsonFieldName("rate") val rate: String?,
    @JsonFieldName("rateType") val rateType: String?,
    @JsonFieldName("enrollmentNum") val enrollmentNum: Int?,
    @JsonFieldName("enrollmentType") val enrollmentType: String?,
    @JsonFieldName("planType") val planType: String?,
    @JsonFieldName("masterNum") val masterNum: String?,
    @JsonFieldName("doctorNum") val doctorNum: String?,
    @JsonFieldName("baoyanRate") val baoyanRate: String?,
    @JsonFieldName("purity") val purity: String?,
    @JsonFieldName("requireType") val requireType: String?,
    @JsonFieldName("groupPurity") val groupPurity: GroupPurity?,
    @JsonFieldName("acceptAdjustment") val acceptAdjustment: String?,
    @JsonFieldName("special") val special: MatchingSchoolSpecialItem?,
    @JsonFieldName("matchSpecialCount") val matchSpecialCount: String?,
    @JsonFieldName("notMatchSpecialCount") val notMatchSpecialCount: String?,
    @JsonFieldName("notMatchSpecials") val notMatchSpecials: List<MatchingSchoolSpecialItem>?
)
