package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Response for one volunteer assessment. Each property carries a b_2 annotation whose string
 * matches the property name, so renaming a property in Kotlin leaves that key unchanged, while
 * editing the string changes it. Every property is non-nullable and has no default, so building
 * the class in Kotlin requires all of them. Only rankNum and rankNumMember are Long; all other
 * counts are Int. Because this is a data class, equals, hashCode and copy cover every property,
 * including the nested objects and all lists.
 */
data class VolunteerAssessmentResponse(
    @field:b_2("batchScore") val batchScore: Int,
    @field:b_2("batchScore1") val batchScore1: Int,
    @field:b_2("stageCount") val stageCount: Int,
    @field:b_2("stage") val stage: Int,
    @field:b_2("scoreType") val scoreType: Int,
    @field:b_2("aspirationSchoolCount") val aspirationSchoolCount: Int,
    @field:b_2("aspirationSpecialCount") val aspirationSpecialCount: Int,
    @field:b_2("sameSchoolRate") val sameSchoolRate: String,
    @field:b_2("sameSchool") val sameSchool: SameSchool,
    @field:b_2("sameSpecial") val sameSpecial: SameSpecial,
    @field:b_2("rankBetween") val rankBetween: String,
    @field:b_2("rankCount") val rankCount: Int,
    @field:b_2("rankCountRate") val rankCountRate: String,
    @field:b_2("createTime") val createTime: String,
    @field:b_2("batchVo") val batchVo: BatchVo,
    @field:b_2("year") val year: Int,
    @field:b_2("count") val count: Int,
    @field:b_2("alreadyCount") val alreadyCount: Int,
    @field:b_2("wen") val wen: Int,
    @field:b_2("chong") val chong: Int,
    @field:b_2("bao") val bao: Int,
    @field:b_2("wenCount") val wenCount: Int,
    @field:b_2("chongCount") val chongCount: Int,
    @field:b_2("baoCount") val baoCount: Int,
    @field:b_2("aspName") val aspName: String,
    @field:b_2("aspirationId") val aspirationId: String,
    @field:b_2("batchName") val batchName: String,
    @field:b_2("localProvince") val localProvince: String,
    @field:b_2("score") val score: Int,
    @field:b_2("simpleSub") val simpleSub: String,
    @field:b_2("subject") val subject: String,
    @field:b_2("subjectMaxScore") val subjectMaxScore: Int,
    @field:b_2("rankNum") val rankNum: Long,
    @field:b_2("rankNumMember") val rankNumMember: Long,
    @field:b_2("oneRemark") val oneRemark: List<RemarkItem>,
    @field:b_2("twoRemark") val twoRemark: List<RemarkItem>,
    @field:b_2("threeRemark") val threeRemark: List<RemarkItem>,
    @field:b_2("remark") val remark: String,
    @field:b_2("remark1") val remark1: String,
    @field:b_2("remark2") val remark2: List<String>,
    @field:b_2("sameProvince") val sameProvince: SameProvince,
    @field:b_2("sameSpecialList") val sameSpecialList: List<SameSpecialItem>,
    @field:b_2("sameProvinceList") val sameProvinceList: List<SameProvinceItem>,
    @field:b_2("schoolAll") val schoolAll: List<SchoolAllItem>,
    @field:b_2("scoreRankList") val scoreRankList: List<ScoreRankItem>,
    @field:b_2("rankScoreHistory") val rankScoreHistory: List<RankScoreHistoryItem>,
    @field:b_2("schoolRateList") val schoolRateList: List<SchoolRateItem>,
    @field:b_2("dateTime") val dateTime: String
)
