/*
 * Holds one school's record as nullable text fields with empty-string defaults, plus nested lists
 * of specialty and enrollment-history models, and turns its rate text into an integer for numeric
 * use.
 */
package cn.seltalio.gaokao.moNiTianBao

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON missing a key still decodes, and the lists come back empty
 * rather than null.
 */
@Serializable
data class VolunteerSchoolModel(
    val schoolId: String? = "",
    val schoolName: String? = "",
    val badgeUrl: String? = "",
    val schoolRank: String? = "",
    val specialNum: String? = "",
    val province: String? = "",
    val schoolType: String? = "",
    val schoolCode: String? = "",
    val schoolLabel: String? = "",
    val schoolNature: String? = "",
    val year: Int? = 2025,
    val localProvince: String? = "",
    val subject: String? = "",
    val enrollmentNum: String? = "",
    val rate: String? = "",
    val xkstr: String? = "",
    val rateName: String? = "",
    val rateRemark: String? = "",
    val lowerScore: String? = "",
    val lowerRank: String? = "",
    val specialList: List<VolunteerSpecialModel> = emptyList(),
    val enrollmentHisList: List<EnrollmentHistoryModel> = emptyList()
) {
    // Parses the rate text with any "%" removed; 0 when missing or not a number
    fun getRateValue(): Int {
        // Decimals also give 0: "85%" yields 85, but "85.5%" fails toIntOrNull and yields 0.
        return rate?.let { it.replace("%", "").toIntOrNull() } ?: 0
    }
}
