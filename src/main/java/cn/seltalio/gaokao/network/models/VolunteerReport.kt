package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property is nullable, so any field can be null and each consumer has to handle that,
 * including the three lists. The key strings differ from the property names in places:
 * "region_analysis" and "major_analysis" are held in regionAnalysisText and majorAnalysisText.
 * Score is a Double while rank is an Int.
 */
data class VolunteerReport(
	@field:b_2("title") val title: String?,
	@field:b_2("professionalAnalysis") val professionalAnalysis: List<ProfessionalAnalysisItem>?,
	@field:b_2("professionalGroupVolunteer") val professionalGroupVolunteer: List<ProfessionalGroupVolunteerItem>?,
	@field:b_2("professionalVolunteer") val professionalVolunteer: List<ProfessionalVolunteerItem>?,
	@field:b_2("id") val id: String?,
	@field:b_2("member_id") val memberId: String?,
	@field:b_2("province") val province: String?,
	@field:b_2("subject") val subject: String?,
	@field:b_2("score") val score: Double?,
	@field:b_2("rank") val rank: Int?,
	@field:b_2("status") val status: Int?,
	@field:b_2("type") val type: Int?,
	@field:b_2("chong_count") val chongCount: Int?,
	@field:b_2("wen_count") val wenCount: Int?,
	@field:b_2("bao_count") val baoCount: Int?,
	@field:b_2("region_lists") val regionLists: List<RegionListItem>?,
	@field:b_2("overall_analysis") val overallAnalysis: String?,
	@field:b_2("college_analysis") val collegeAnalysis: String?,
	@field:b_2("region_analysis") val regionAnalysisText: String?,
	@field:b_2("major_analysis") val majorAnalysisText: String?,
	@field:b_2("create_time") val createTime: String?,
	@field:b_2("update_time") val updateTime: String?
)
