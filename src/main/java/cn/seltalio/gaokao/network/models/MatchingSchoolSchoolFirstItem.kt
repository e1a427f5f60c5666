package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * One school entry in a school-first matching result, bound from JSON by the field names given in
 * each SerializedName annotation. Every property is nullable, so a key the payload omits, or sends
 * as null, leaves that property null rather than failing the parse, and callers must handle null
 * for each of them. Several counts and ranks (schoolRank, lowerRank, matchSpecialCount,
 * notMatchSpecialCount, specialNum) arrive as text, not numbers, and must be parsed before any
 * arithmetic or sorting, while lowerScore, score, year and enrollmentNum are typed as Int. As a
 * data class, equality and hashCode cover all fields, including the nested his, specials and
 * otherGroups lists, so two entries differing in any history row are unequal.
 */
data class MatchingSchoolSchoolFirstItem(
    /** 文档ID */
    @field:SerializedName("docId")
    val docId: String?,
    /** 学校ID */
    @field:SerializedName("schoolId")
    val schoolId: String?,
    /** 学校名称 */
    @field:SerializedName("schoolName")
    val schoolName: String?,
    /** 学校代码 */
    @field:SerializedName("schoolCode")
    val schoolCode: String?,
    /** 省份 */
    @field:SerializedName("province")
    val province: String?,
    /** 城市 */
    @field:SerializedName("city")
    val city: String?,
    /** 院校类型 */
    @field:SerializedName("schoolType")
    val schoolType: String?,
    /** 院校性质 */
    @field:SerializedName("schoolNature")
    val schoolNature: String?,
    /** 院校标签 */
    @field:SerializedName("schoolLabel")
    val schoolLabel: String?,
    /** 院校排名 */
    @field:SerializedName("schoolRank")
    val schoolRank: String?,
    /** 院校批次 */
    @field:SerializedName("schoolBatch")
    val schoolBatch: String?,
    /** 招生年份 */
    @field:SerializedName("year")
    val year: Int?,
    /** 风险等级 */
    @field:SerializedName("riskGrade")
    val riskGrade: String?,
    @field:SerializedName("localProvince")
    val localProvince: String?,
    /** 选课模式。 */
    @field:SerializedName("subject")
    val subject: String?,
    /** 批次代码。 */
    @field:SerializedName("batchNo")
    val batchNo: String?,
    @field:SerializedName("specialNum")
    val specialNum: String?,
    /** 他组数据。 */
    @field:SerializedName("otherGroups")
    val otherGroups: List<OtherGroupItem>?,
    /** 院校选科要求。文本形式。 */
    @field:SerializedName("xkSimple")
    val xkSimple: String?,
    /** 最低分。 */
    @field:SerializedName("lowerScore")
    val lowerScore: Int?,
    /** 最低位次。 */
    @field:SerializedName("lowerRank")
    val lowerRank: String?,
    @field:SerializedName("score")
    val score: Int?,
    @field:SerializedName("rate")
    val rate: String?,
    @field:SerializedName("rateType")
    val rateType: String?,
    /** 招生计划数。 */
    @field:SerializedName("enrollmentNum")
    val enrollmentNum: Int?,
    @field:SerializedName("enrollmentType")
    val enrollmentType: String?,
    /** 计划类型 */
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
    /** 是否接受调剂 */
    @field:SerializedName("acceptAdjustment")
    val acceptAdjustment: String?,
    /** 历年院校数据。 */
    @field:SerializedName("his")
    val his: List<MatchingSchoolHisItem>?,
    /** 专业信息。 */
    @field:SerializedName("specials")
    val specials: List<MatchingSchoolSpecialItem>?,
    /** 文本格式的符合选科条件的专业数量。 */
    @field:SerializedName("matchSpecialCount")
    val matchSpecialCount: String?,
    /** 文本格式的不符合选科要求的专业数量。 */
    @field:SerializedName("notMatchSpecialCount")
    val notMatchSpecialCount: String?,
    /** 不符合选科要求的专业。 */
    @field:SerializedName("notMatchSpecials")
    val notMatchSpecials: List<MatchingSchoolSpecialItem>?
)
