/*
 * Holds everything the AI report detail screen shows as one immutable value: the report, its
 * strategy, fill strategy, priority actions, volunteer details with their display type,
 * interpretation, key volunteers and risk reminders, plus loading and error state. Every field has
 * a default, so an empty instance is valid before data arrives, and changes are made through the
 * data class copy.
 */
package cn.seltalio.gaokao.AI

import cn.seltalio.gaokao.AI.widget.AIReportDetail.KeyVolunteerData
import cn.seltalio.gaokao.AI.widget.AIReportDetail.ReportInterpretationData
import cn.seltalio.gaokao.AI.widget.AIReportDetail.RiskReminderData
import cn.seltalio.gaokao.AI.widget.AIReportDetail.VolunteerDetailData
import cn.seltalio.gaokao.AI.widget.AIReportDetail.VolunteerDetailType

/**
 * Volunteer details start in the GROUPED type, isLoading starts false, and errorMessage stays null
 * until an error is set.
 */
data class AIReportDetailUiState(
    val reportData: AIReportData = AIReportData(),
    val strategyData: StrategyAnalysisData = StrategyAnalysisData(),
    val fillStrategyData: FillStrategyData = FillStrategyData(),
    val priorityActionData: PriorityActionData = PriorityActionData(),
    val volunteerDetailData: VolunteerDetailData = VolunteerDetailData(),
    val volunteerDetailType: VolunteerDetailType = VolunteerDetailType.GROUPED,
    val interpretationData: ReportInterpretationData = ReportInterpretationData(),
    val keyVolunteerData: KeyVolunteerData = KeyVolunteerData(),
    val riskReminderData: RiskReminderData = RiskReminderData(),
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val currentReportId: String = ""
)
