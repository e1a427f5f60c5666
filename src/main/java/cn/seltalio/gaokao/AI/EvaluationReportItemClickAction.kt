/*
 * On click, opens the evaluation report detail for the item's reportId; the item must be an
 * EvaluationReportItem or the cast throws.
 */
package cn.seltalio.gaokao.AI

import androidx.navigation.NavController

class EvaluationReportItemClickAction(
    private val item: ChatListItem,
    private val navController: NavController?
) : () -> Unit {
    override fun invoke() {
        (item as ChatListItem.EvaluationReportItem).reportStatus.reportId
        navController?.navigate("ai_evaluation_report_detail/" + item.reportStatus.reportId)
    }
}
