/*
 * Draws one row of the chat detail lazy list by index, choosing the composable from the
 * ChatListItem subtype. Messages become chat bubbles, and report and evaluation-report items
 * become a result card, or an error card when their status is 3. The banner item shows only while
 * the shared flag is true. The flag is read from a MutableState on each call, so changing it
 * recomposes the rows that read it.
 */
package cn.seltalio.gaokao.AI

import cn.seltalio.gaokao.AI.widget.AIDetailPage.AIVipUpgradeBanner

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavController

@Suppress("ktlint:standard:function-naming")
class ChatContentDetailItemContent(
    private val items: List<ChatListItem>,
    private val navController: NavController?,
    private val onRegenerate: () -> Unit,
    private val onMessageFullyDisplayed: (String) -> Unit,
    private val fromHistory: kotlin.Boolean,
    private val onNavigateToVip: () -> Unit,
    private val canShowVipBannerDelegate: MutableState<kotlin.Boolean>
) {
    /**
     * index must be within items, else items[index] throws IndexOutOfBoundsException.
     */
    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val item = items[index]
        when (item) {
            is ChatListItem.MessageItem -> {
                item.message.timestamp
                item.message.content?.take(20)
                // 在这里使用 canShowVipBannerDelegate.value 或其他需要 canShowVipBanner 的地方
                ChatBubbleDetail(
                    message = item.message,
                    navController = navController,
                    onRegenerate = onRegenerate,
                    onMessageFullyDisplayed = onMessageFullyDisplayed,
                    reportStatus = item.associatedReportStatus,
                    evaluationReportStatus = item.associatedEvaluationReportStatus,
                    fromHistory = fromHistory,
                    canShowVipBanner = canShowVipBannerDelegate.value
                )
            }

            is ChatListItem.ReportItem -> {
                item.reportStatus.createdAt
                item.reportStatus.reportId
                val status = item.reportStatus.result
                if (status == null) {

                } else if (status.status?.toInt() == 3) {
                    // Status 3 is the only value shown as an error; onRegenerate is handed to the
                    // card.
                    ReportErrorCard("报告生成失败，请重新尝试", onRegenerate)
                } else {
                    //不为空 且 status 不为 3 时
                    ReportResultCard(reportResult = status, onClick = remember(item, navController) {
                        // remember keyed on item and navController keeps the same click object
                        // across recompositions until either one changes.
                        ReportItemClickAction(item, navController)
                    })
                }
            }

            is ChatListItem.EvaluationReportItem -> {
                item.reportStatus.createdAt
                item.reportStatus.reportId
                val status = item.reportStatus.result
                if (status == null) {

                } else if (status.status?.toInt() == 3) {
                    // As with reports, only status 3 gives the error card, which also receives
                    // onRegenerate.
                    EvaluationReportErrorCard(onRegenerate)
                } else {
                    //不为空 且 status 不为 3 时
                    EvaluationReportResultCard(reportResult = status, onClick = remember(item, navController) {
                        // Keyed the same way as the report click, so a new item or controller
                        // builds a new action.
                        EvaluationReportItemClickAction(item, navController)
                    })
                }
            }

            is ChatListItem.VipBannerItem -> {
                // 在这里使用 canShowVipBannerDelegate.value
                if (canShowVipBannerDelegate.value) {
                    // The banner item stays in the list even when the flag is false; the row then
                    // draws nothing.
                    AIVipUpgradeBanner(onNavigateToVip)
                }
            }
        }
    }
}
