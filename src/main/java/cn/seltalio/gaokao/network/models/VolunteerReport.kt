/*
 * Holds one volunteer report read by Gson. Each constructor property is tied to a JSON key through
 * @field:SerializedName, which puts the annotation on the backing field that Gson fills. Nested
 * item lists and region lists sit beside the scores, counts and analysis text.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must null-check any of them before use. Snake_case keys
 * map to camelCase names, and region_analysis and major_analysis become regionAnalysisText and
 * majorAnalysisText.
 */
data class VolunteerReport(
	@field:SerializedName("title") val title: String?,
	@field:SerializedName("professionalAnalysis") val professionalAnalysis: List<ProfessionalAnalysisItem>?,
	@field:SerializedName("professionalGroupVolunteer") val professionalGroupVolunteer: List<ProfessionalGroupVolunteerItem>?,
	@field:SerializedName("professionalVolunteer") val professionalVolunteer: List<ProfessionalVolunteerItem>?,
	@field:SerializedName("id") val id: String?,
	@field:SerializedName("member_id") val memberId: String?,
	@field:SerializedName("province") val province: String?,
	@field:SerializedName("subject") val subject: String?,
	@field:SerializedName("score") val score: Double?,
	@field:SerializedName("rank") val rank: Int?,
	@field:SerializedName("status") val status: Int?,
	@field:SerializedName("type") val type: Int?,
	@field:SerializedName("chong_count") val chongCount: Int?,
	@field:SerializedName("wen_count") val wenCount: Int?,
	@field:SerializedName("bao_count") val baoCount: Int?,
	@field:SerializedName("region_lists") val regionLists: List<RegionListItem>?,
	@field:SerializedName("overall_analysis") val overallAnalysis: String?,
	@field:SerializedName("college_analysis") val collegeAnalysis: String?,
	@field:SerializedName("region_analysis") val regionAnalysisText: String?,
	@field:SerializedName("major_analysis") val majorAnalysisText: String?,
	@field:SerializedName("create_time") val createTime: String?,
	@field:SerializedName("update_time") val updateTime: String?
)
