package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Response for one volunteer assessment. Each property carries a SerializedName annotation whose string
 * matches the property name, so renaming a property in Kotlin leaves that key unchanged, while
 * editing the string changes it. Every property is non-nullable and has no default, so building
 * the class in Kotlin requires all of them. Only rankNum and rankNumMember are Long; all other
 * counts are Int. Because this is a data class, equals, hashCode and copy cover every property,
 * including the nested objects and all lists.
 */
data class VolunteerAssessmentResponse(
    @field:SerializedName("batchScore") val batchScore: Int,
    @field:SerializedName("batchScore1") val batchScore1: Int,
    @field:SerializedName("stageCount") val stageCount: Int,
    @field:SerializedName("stage") val stage: Int,
    @field:SerializedName("scoreType") val scoreType: Int,
    @field:SerializedName("aspirationSchoolCount") val aspirationSchoolCount: Int,
    @field:SerializedName("aspirationSpecialCount") val aspirationSpecialCount: Int,
    @field:SerializedName("sameSchoolRate") val sameSchoolRate: String,
    @field:SerializedName("sameSchool") val sameSchool: SameSchool,
    @field:SerializedName("sameSpecial") val sameSpecial: SameSpecial,
    @field:SerializedName("rankBetween") val rankBetween: String,
    @field:SerializedName("rankCount") val rankCount: Int,
    @field:SerializedName("rankCountRate") val rankCountRate: String,
    @field:SerializedName("createTime") val createTime: String,
    @field:SerializedName("batchVo") val batchVo: BatchVo,
    @field:SerializedName("year") val year: Int,
    @field:SerializedName("count") val count: Int,
    @field:SerializedName("alreadyCount") val alreadyCount: Int,
    @field:SerializedName("wen") val wen: Int,
    @field:SerializedName("chong") val chong: Int,
    @field:SerializedName("bao") val bao: Int,
    @field:SerializedName("wenCount") val wenCount: Int,
    @field:SerializedName("chongCount") val chongCount: Int,
    @field:SerializedName("baoCount") val baoCount: Int,
    @field:SerializedName("aspName") val aspName: String,
    @field:SerializedName("aspirationId") val aspirationId: String,
    @field:SerializedName("batchName") val batchName: String,
    @field:SerializedName("localProvince") val localProvince: String,
    @field:SerializedName("score") val score: Int,
    @field:SerializedName("simpleSub") val simpleSub: String,
    @field:SerializedName("subject") val subject: String,
    @field:SerializedName("subjectMaxScore") val subjectMaxScore: Int,
    @field:SerializedName("rankNum") val rankNum: Long,
    @field:SerializedName("rankNumMember") val rankNumMember: Long,
    @field:SerializedName("oneRemark") val oneRemark: List<RemarkItem>,
    @field:SerializedName("twoRemark") val twoRemark: List<RemarkItem>,
    @field:SerializedName("threeRemark") val threeRemark: List<RemarkItem>,
    @field:SerializedName("remark") val remark: String,
    @field:SerializedName("remark1") val remark1: String,
    @field:SerializedName("remark2") val remark2: List<String>,
    @field:SerializedName("sameProvince") val sameProvince: SameProvince,
    @field:SerializedName("sameSpecialList") val sameSpecialList: List<SameSpecialItem>,
    @field:SerializedName("sameProvinceList") val sameProvinceList: List<SameProvinceItem>,
    @field:SerializedName("schoolAll") val schoolAll: List<SchoolAllItem>,
    @field:SerializedName("scoreRankList") val scoreRankList: List<ScoreRankItem>,
    @field:SerializedName("rankScoreHistory") val rankScoreHistory: List<RankScoreHistoryItem>,
    @field:SerializedName("schoolRateList") val schoolRateList: List<SchoolRateItem>,
    @field:SerializedName("dateTime") val dateTime: String
)
