/*
 * Immutable value describing one editable volunteer entry: its major and school identifiers,
 * display strings, and numeric probability, rank and position values.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao.widget

/**
 * Only specialId, spName and schoolName must be given; unset rankValue and posValue default to
 * Int.MAX_VALUE, and probValue to 0.
 */
data class EditVolunteerItem(
    val specialId: String,
    val spName: String,
    val spRemark: String = "",
    val schoolName: String,
    val schoolCode: String? = null,
    val groupNum: String? = null,
    val rate: String = "",
    val rateType: String = "",
    val schoolRate: String = "",
    val probValue: Int = 0,
    val rankValue: Int = Int.MAX_VALUE,
    val posValue: Int = Int.MAX_VALUE,
    val spEnrollmentType: String? = null,
    val schoolEnrollmentType: String? = null,
)
