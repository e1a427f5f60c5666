/*
 * Holds one stored selection entry: the school's fields, the optional special number used in its
 * key, the selected specials, the acceptAdjustment value and the year.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.repository

data class SelectedItem(
    val schoolId: String,
    val schoolCode: String,
    val schoolName: String,
    val specialNum: String?,
    val rate: String,
    val rateType: String?,
    var specials: MutableList<SelectedSpecials>,
    var acceptAdjustment: Int = 1,
    val enrollmentType: String? = null,
    val year: Int = 0,
)
