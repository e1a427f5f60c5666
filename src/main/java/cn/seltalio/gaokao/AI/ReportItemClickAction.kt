/*
 * Opens the report detail for the item's reportId on click; the item must be a ReportItem.
 */
package cn.seltalio.gaokao.AI

import androidx.navigation.NavController

class ReportItemClickAction(
    private val item: ChatListItem,
    private val navController: NavController?
) : () -> Unit {
    override fun invoke() {
        (item as ChatListItem.ReportItem).reportStatus.reportId
        navController?.navigate("ai_report_detail/" + item.reportStatus.reportId)
    }
}
