package cn.seltalio.gaokao.AI.widget.AIReportDetail

/**
 * 志愿报告解读：总体、院校、地域、专业的解读文字，地域分布与冲稳保数量
 */
data class ReportInterpretationData(
    val overallAnalysis: String = "",
    val schoolAnalysis: String = "",
    val regionAnalysis: String = "",
    val majorAnalysis: String = "",
    val regionStats: List<RegionStat> = emptyList(),
    val volunteerCounts: VolunteerCounts = VolunteerCounts()
)

/**
 * 志愿数量：可冲击、较稳妥、可保底
 */
data class VolunteerCounts(
    val risky: Int = 0,
    val stable: Int = 0,
    val safe: Int = 0
)

/**
 * 风险提醒列表
 */
data class RiskReminderData(
    val reminders: List<RiskReminderItem> = emptyList()
)

/**
 * 一条风险提醒：icon 为 assets/AI 下的图标文件名
 */
data class RiskReminderItem(
    val icon: String,
    val title: String,
    val description: String
)
