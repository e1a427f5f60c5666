/*
 * Holds one school-and-special entry as plain values; as a data class it gets equality, hashCode
 * and copy from all thirteen constructor fields.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.repository

/**
 * Only the last four fields have defaults, so callers must pass the first nine, including a
 * possibly null specialNum and rateType.
 */
data class AddEntry(
    val schoolId: String,
    val schoolCode: String,
    val schoolName: String,
    val specialNum: String?,
    val rate: String,
    val rateType: String?,
    val specialId: String,
    val specialName: String,
    val specialRate: String,
    val specialRemark: String = "",
    val acceptAdjustment: Int = 1,
    val schoolEnrollmentType: String? = null,
    val specialEnrollmentType: String? = null
)
