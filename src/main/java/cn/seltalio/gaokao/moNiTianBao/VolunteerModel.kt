package cn.seltalio.gaokao.moNiTianBao

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a payload missing any key still decodes; nullable strings also
 * accept explicit JSON nulls, which default values alone would reject.
 */
@Serializable
data class VolunteerModel(
    val schoolId: String? = "",
    val schoolName: String? = "",
    val badgeUrl: String? = "",
    val schoolRank: String? = "",// eg:"42",
    val specialNum: String? = "",//专业数
    val province: String? = "",//福建
    val schoolType: String? = "",//综合
    val schoolCode: String? = "",//10003
    val schoolLabel: String? = "",//211,985
    val schoolNature: String? = "",//本科
    val year: Int? = 0,
    val localProvince: String? = "",//北京
    val subject: String? = "",//理科
    val enrollmentNum: String? = "0",//招0人
    val rate: String? = "",
    val xkstr: String? = "",//物化生
    val rateName: String? = "",//rateName=稳
    val lowerScore: String? = "",//620
    val lowerRank: String? = "",//176
    val rateRemark: String? = "",
    val specialList: List<VolunteerSpecialModel> = listOf(),
    val enrollmentHisList: List<EnrollmentHistoryModel> = listOf()

) {

    // Rate text like "80%" as a number, 0 when missing or not numeric
    val rateValue: Int get() = (rate ?: "").replace("%", "").toIntOrNull() ?: 0
}
