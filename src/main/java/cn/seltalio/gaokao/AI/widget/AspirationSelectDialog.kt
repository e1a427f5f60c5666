/*
 * Shows a fixed-height, bottom-anchored dialog that loads the user's aspiration lists through
 * AspirationSelectViewModel and lets them pick one for diagnosis or open its report. The view
 * model exposes two flows: state chooses between a spinner, an error message and the list, while
 * aspirationList supplies the rows. Loading is started from inside the dialog, so callers only
 * need to show it. Each row is drawn by AspirationSelectItem. It turns evaluationStatus and
 * riskLevel into a coloured status label and sends the button tap to either onSelect or
 * onViewReport, depending on that status.
 */
package cn.seltalio.gaokao.AI.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import cn.seltalio.gaokao.network.models.AspirationList2026Response

/**
 * Entry point of the dialog. onDismiss is wired only to the close icon; onSelect and onViewReport
 * are reached through each row's button, and onViewReport defaults to a no-op.
 */
@Composable
fun AspirationSelectDialog(
    modifier: Modifier = Modifier,
    viewModel: AspirationSelectViewModel = viewModel(),
    onDismiss: () -> Unit,
    onItemClick: (AspirationList2026Response) -> Unit,
    onSelect: (AspirationList2026Response) -> Unit,
    onViewReport: (AspirationList2026Response) -> Unit = {},
) {
    // The two flows are collected separately, so the Success branch must read rows from
    // aspirationList rather than from the state object.
    val state by viewModel.state.collectAsState()
    val aspirationList by viewModel.aspirationList.collectAsState()

    // Keyed on viewModel, so the load starts when the dialog enters composition and runs again
    // only if a different view model instance is passed; ordinary recomposition does not reload.
    LaunchedEffect(viewModel) {
        viewModel.loadAspirationList()
    }

    // The height is fixed at 600dp and only the top corners are rounded, so the body scrolls
    // inside that space instead of growing with the number of rows.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(600.dp)
            .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "选择志愿表",
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )

            // The close icon is clickable with indication set to null, so tapping it shows no
            // ripple; the remembered interaction source keeps one instance across recompositions.
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "关闭",
                modifier = Modifier
                    .size(24.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onDismiss
                    ),
                tint = Color(0xFF999999)
            )
        }

        // The Error branch casts state explicitly because state is a delegated property, which
        // Kotlin cannot smart-cast.
        when (state) {
            is AspirationSelectState.Loading -> {
                // fillMaxSize here takes the space left in the 600dp column below the header, so
                // the spinner sits centred in the body.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = Color(0xFFFF3830)
                    )
                }
            }

            is AspirationSelectState.Error -> {
                // Shows the message carried by the Error state as plain grey text, with no retry
                // action.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = (state as AspirationSelectState.Error).message,
                        color = Color(0xFF999999),
                        fontSize = 14.sp
                    )
                }
            }

            is AspirationSelectState.Success -> {
                // An empty aspirationList in the Success state leaves the area under the header
                // blank, because no separate empty-state view exists.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    content = {
                        items(aspirationList) { item ->
                            AspirationSelectItem(
                                response = item,
                                onItemClick = { onItemClick(item) },
                                onDiagnoseClick = { onSelect(item) },
                                onGoToAIClick = { onViewReport(item) }
                            )
                        }
                    }
                )
            }
        }
    }
}

/**
 * Draws one list row: a name and status line, a summary line, four counters, the creation time
 * with an action button, and a divider.
 */
@Composable
private fun AspirationSelectItem(
    response: AspirationList2026Response,
    onItemClick: () -> Unit,
    onDiagnoseClick: () -> Unit,
    onGoToAIClick: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null name renders as an empty string, so the status label still aligns to the
            // right edge.
            Text(
                text = response.name ?: "",
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )

            // 分析结果 - 根据状态显示不同文案和颜色
            val statusText: String
            val statusColor: Color
            // evaluationStatus 2 shows the riskLevel text, while 3, 4 and 5 show fixed labels.
            // Every other value, including 1 and null, shows "未诊断" in grey.
            when (response.evaluationStatus) {
                2 -> {
                    // 显示 riskLevel
                    statusText = response.riskLevel ?: ""
                    // Only these five exact labels get a colour. For example, "中等风险" becomes blue
                    // 0xFF2196F3, and any other or null riskLevel falls back to grey, with empty
                    // text when it is null.
                    statusColor = when (response.riskLevel) {
                        "低风险" -> Color(0xFF4CAF50)
                        "较低风险" -> Color(0xFF81C784)
                        "中等风险" -> Color(0xFF2196F3)
                        "较高风险" -> Color(0xFFFF6B35)
                        "高风险" -> Color(0xFFFF3830)
                        else -> Color(0xFF999999)
                    }
                }

                3 -> {
                    // 过期
                    statusText = "志愿诊断失效"
                    statusColor = Color(0xFF999999)
                }

                4 -> {
                    // 进行中
                    statusText = "诊断中"
                    statusColor = Color(0xFFFF6B35)
                }

                5 -> {
                    // 失败
                    statusText = "诊断失败"
                    statusColor = Color(0xFFFF3830)
                }

                else -> {
                    statusText = "未诊断"
                    statusColor = Color(0xFF999999)
                }
            }

            Text(
                text = statusText,
                color = statusColor,
                fontSize = 14.sp
            )
        }

        // The summary line below joins province, subjects, score, rank and batch with double
        // spaces. A null text field becomes empty and a null number becomes 0, so a missing score
        // reads "0分".
        Spacer(modifier = Modifier.height(8.dp))

        // 基本信息
        Text(
            text = "${response.localProvince ?: ""}  ${response.selectedSubject ?: ""}  ${response.score ?: 0}分  ${response.rankNum ?: 0}位  ${response.batchNo ?: ""}",
            color = Color(0xFF666666),
            fontSize = 13.sp
        )

        Spacer(modifier = Modifier.height(12.dp))

        // 统计信息
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Bottom
        ) {
            Column {
                // Shows the filled count over the capacity, such as "45/96"; when both are null it
                // shows "0/0".
                Text(
                    text = "${response.totalAccount ?: 0}/${response.maxAccount ?: 0}",
                    color = Color.Black,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(text = "志愿总数", color = Color(0xFF999999), fontSize = 12.sp)
            }
            Spacer(modifier = Modifier.width(24.dp))
            // The three counters use the same palette as the risk colours: red for chong, blue for
            // wen and green for bao, each falling back to 0 when null.
            Column {
                Text(
                    text = "${response.chongAccount ?: 0}",
                    color = Color(0xFFFF3830),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(text = "可冲击", color = Color(0xFF999999), fontSize = 12.sp)
            }
            Spacer(modifier = Modifier.width(24.dp))
            Column {
                Text(
                    text = "${response.wenAccount ?: 0}",
                    color = Color(0xFF2196F3),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(text = "较稳妥", color = Color(0xFF999999), fontSize = 12.sp)
            }
            Spacer(modifier = Modifier.width(24.dp))
            Column {
                Text(
                    text = "${response.baoAccount ?: 0}",
                    color = Color(0xFF4CAF50),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(text = "可保底", color = Color(0xFF999999), fontSize = 12.sp)
            }
        }

        Spacer(modifier = Modifier.height(12.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 提交日期
            Text(
                text = response.createTime ?: "",
                color = Color(0xFF999999),
                fontSize = 13.sp
            )

            // 诊断按钮
            // 未诊断(1)显示"志愿诊断"，其他状态显示"重新诊断"
            val buttonText = if (response.evaluationStatus == 1) "志愿诊断" else "重新诊断"
            // The label is "志愿诊断" only when evaluationStatus is exactly 1. Every other value, null
            // included, shows "重新诊断", while the tap target itself stays a fixed 80x32dp outlined
            // box.
            Box(
                modifier = Modifier
                    .width(80.dp)
                    .height(32.dp)
                    .border(1.dp, Color(0xFFFFC9C7), RoundedCornerShape(8.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // While a diagnosis is in progress (status 4), a tap goes to
                        // onGoToAIClick, which the dialog maps to onViewReport. Every other
                        // status, null included, goes to onDiagnoseClick, which the dialog maps to
                        // onSelect.
                        if (response.evaluationStatus != 4) {
                            onDiagnoseClick()
                        } else {
                            onGoToAIClick()
                        }
                    },
                contentAlignment = androidx.compose.ui.Alignment.Center
            ) {
                Text(
                    text = buttonText,
                    color = Color(0xFFFF3830),
                    fontSize = 14.sp
                )
            }
        }

        // The spacing and the 1dp divider below it are drawn after every row, including the last,
        // so the list ends on a divider line.
        Spacer(modifier = Modifier.height(12.dp))

        // 分隔线
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color(0xFFF0F0F0))
        )
    }
}
