/*
 * Draws a batch picker panel: a title, then one row per batch item showing its name, a status
 * hint, the batch line score and the fill-in quota. Each row's colors and tappability come from
 * three facts: whether any batch has status 1, whether it is the current batch, and whether its
 * own status is 1. Choosing a row only reports its batch name through onBatchSelected. The caller
 * must pass the new currentBatchName back in for the highlight to move.
 */
package cn.seltalio.gaokao.HomePage.widget.mainPage

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.network.models.MatchIndexBatchItem

@Composable
fun BatchSheet(
    batchList: List<MatchIndexBatchItem>,
    currentBatchName: String,
    onDismiss: () -> Unit,
    onBatchSelected: (batchName: String) -> Unit
) {
    // 整体判断：所有批次都不推荐 → 全灰
    val noneRecommended = batchList.none { it.status == 1 }

    // The empty clickable with no indication takes taps that land anywhere on the panel without
    // showing a ripple, so they do not reach whatever lies beneath it.
    Box(
        modifier = Modifier
            // 消费点击事件，不做处理
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { }
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .padding(16.dp)
    ) {
        Column {
            Text(
                "选择批次", fontSize = 18.sp,
                fontWeight = FontWeight.Bold, color = Color(0xFF333333),
                modifier = Modifier.padding(bottom = 16.dp)
            )

            // Example: statuses [1, 2, 3] with the first as current give a red first row that
            // cannot be tapped, a gray second row with the score hint, and a gray third row with
            // the no-recommendation hint. If no item had status 1, all three would be gray and
            // none could be tapped.
            batchList.forEach { item ->
                val isCurrent = item.batchName == currentBatchName
                val isRecommended = item.status == 1

                // 状态优先级：整体不推荐 > 当前批次 > 单个推荐/不推荐
                val titleColor = when {
                    noneRecommended -> Color(0xFFB0B0B0)      // 全员不推荐 → 灰
                    isCurrent -> Color(0xFFFF3830)            // 当前批次 → 红色
                    isRecommended -> Color(0xFF333333)        // 推荐 → 深灰
                    else -> Color(0xFFB0B0B0)                 // 单个不推荐 → 灰
                }
                val subColor = when {
                    noneRecommended -> Color(0xFFB0B0B0)
                    isCurrent -> Color(0xFFFF3830).copy(alpha = 0.7f)  // 红色半透明
                    isRecommended -> Color(0xFF666666)                 // 推荐 → 中灰
                    else -> Color(0xFFB0B0B0)                          // 不推荐 → 灰
                }

                // A row is tappable only if its status is 1, it is not the current batch, and some
                // batch is recommended.
                val canSelect = !noneRecommended && isRecommended && !isCurrent

                Column(modifier = Modifier.fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = canSelect
                    ) { onBatchSelected(item.batchName) }
                    .padding(vertical = 12.dp)) {

                    Row {
                        Text(
                            item.batchName,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            color = titleColor
                        )
                        Spacer(modifier = Modifier.weight(1f))

                        // 批次级别不推荐原因（单个不推荐时）
                        if (!isRecommended) {
                            // Status 2 shows the below-batch-line message, and any other status
                            // other than 1 shows the generic no-recommendation message.
                            Text(if (item.status == 2)"成绩未达到该批次线，请更改分数" else"当前批次暂无推荐志愿，请选择其他批次",
                                fontSize = 12.sp,
                                color = titleColor)
                        }
                    }

                    // 第二行：按 status 分支显示
                    val infoLabel = if(item.status == 2) "${item.year}年批次线${item.score}分"
                    else "${item.year}年批次线${item.score}分，推荐${item.matchingCount}个"
                    // The matching count is appended for every status except 2, so recommended
                    // rows and other non-recommended rows both show it.
                    Text(
                        infoLabel,
                        modifier = Modifier.padding(top = 4.dp),
                        fontSize = 13.sp,
                        color = subColor
                    )
                    // 第三行：填报数量
                    Text("填报数量${item.maxCount}个（每个志愿${item.unitCount}个专业）",
                        fontSize = 13.sp,
                        color = subColor)
                }
                // Dividers go only between rows, and the last row is found by equality with the
                // final element rather than by index.
                if (item != batchList.last()) {
                    HorizontalDivider(
                        color = Color(0xFFEEEEEE),
                        thickness = 0.5.dp
                    )
                }
            }
        }
    }
}
