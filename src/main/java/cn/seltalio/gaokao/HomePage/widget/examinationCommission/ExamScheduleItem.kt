/*
 * Immutable data for one step of a schedule progress row.
 */
package cn.seltalio.gaokao.HomePage.widget.examinationCommission

data class ExamScheduleItem(
    val title: String,
    val date: String,
    val isActive: Boolean
)
