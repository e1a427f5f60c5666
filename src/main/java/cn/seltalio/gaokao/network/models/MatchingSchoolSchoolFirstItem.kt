package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * One school entry in a school-first matching result, bound from JSON by the field names given in
 * each JsonFieldName annotation. Every property is nullable, so a key the payload omits, or sends
 * as null, leaves that property null rather than failing the parse, and callers must handle null
 * for each of them. Several counts and ranks (schoolRank, lowerRank, matchSpecialCount,
 * notMatchSpecialCount, specialNum) arrive as text, not numbers, and must be parsed before any
 * arithmetic or sorting, while lowerScore, score, year and enrollmentNum are typed as Int. As a
 * data class, equality and hashCode cover all fields, including the nested his, specials and
 * otherGroups lists, so two entries differing in any history row are unequal.
 */
data class MatchingSchoolSchoolFirstItem(
    /** 文档ID */
    @field:JsonFieldName("docId")
    val docId: String?,
    /** 学校ID */
    @field:JsonFieldName("schoolId")
    val schoolId: String?,
    /** 学校名称 */
    @field:JsonFieldName("schoolName")
    val schoolName: String?,
    /** 学校代码 */
    @field:JsonFieldName("schoolCode")
    val schoolCode: String?,
    /** 省份 */
    @field:JsonFieldName("province")
    val province: String?,
    /** 城市 */
    @field:JsonFieldName("city")
    val city: String?,
    /** 院校类型 */
    @field:JsonFieldName("schoolType")
    val schoolType: String?,
    /** 院校性质 */
    @field:JsonFieldName("schoolNature")
    val schoolNature: String?,
    /** 院校标签 */
    @field:JsonFieldName("schoolLabel")
    val schoolLabel: String?,
    /** 院校排名 */
    @field:JsonFieldName("schoolRank")
    val schoolRank: String?,
    /** 院校批次 */
    @field:JsonFieldName("schoolBatch")
    val schoolBatch: String?,
    /** 招生年份 */
    @field:JsonFieldName("year")
    val year: Int?,
    /** 风险等级 */
    @field:JsonFieldName("riskGrade")
    val riskGrade: String?,
    @field:JsonFieldName("localProvince")
    val localProvince: String?,
    /** 选课模式。 */
    @field:JsonFieldName("subject")
    val subject: String?,
    /** 批次代码。 */
    @field:JsonFieldName("batchNo")
    val batchNo: String?,
    @field:JsonFieldName("specialNum")
    val specialNum: String?,
    /** 他组数据。 */
    @field:JsonFieldName("otherGroups")
    val otherGroups: List<OtherGroupItem>?,
    /** 院校选科要求。文本形式。 */
    @field:JsonFieldName("xkSimple")
    val xkSimple: String?,
    /** 最低分。 */
    @field:JsonFieldName("lowerScore")
    val lowerScore: Int?,
    /** 最低位次。 */
    @field:JsonFieldName("lowerRank")
    val lowerRank: String?,
    @field:JsonFieldName("score")
    val score: Int?,
    @field:JsonFieldName("rate")
    val rate: String?,
    @field:JsonFieldName("rateType")
    val rateType: String?,
    /** 招生计划数。 */
    @field:JsonFieldName("enrollmentNum")
    val enrollmentNum: Int?,
    @field:JsonFieldName("enrollmentType")
    val enrollmentType: String?,
    /** 计划类型 */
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
    /** 是否接受调剂 */
    @field:JsonFieldName("acceptAdjustment")
    val acceptAdjustment: String?,
    /** 历年院校数据。 */
    @field:JsonFieldName("his")
    val his: List<MatchingSchoolHisItem>?,
    /** 专业信息。 */
    @field:JsonFieldName("specials")
    val specials: List<MatchingSchoolSpecialItem>?,
    /** 文本格式的符合选科条件的专业数量。 */
    @field:JsonFieldName("matchSpecialCount")
    val matchSpecialCount: String?,
    /** 文本格式的不符合选科要求的专业数量。 */
    @field:JsonFieldName("notMatchSpecialCount")
    val notMatchSpecialCount: String?,
    /** 不符合选科要求的专业。 */
    @field:JsonFieldName("notMatchSpecials")
    val notMatchSpecials: List<MatchingSchoolSpecialItem>?
)
