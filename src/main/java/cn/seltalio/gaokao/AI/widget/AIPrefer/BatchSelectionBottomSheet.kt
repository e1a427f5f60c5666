/*
 * Renders the body of a bottom sheet for choosing a filing batch: a header with a centred title
 * and a close mark, then content picked from the MatchBatchState passed in, and a bottom spacer.
 * Loading and Error each show one fixed-height centred box. Success lists every batch, styled and
 * enabled by whether it is the current selection and whether it is applicable. The sheet holds no
 * state of its own; the selection and loading state come in as parameters, and the two callbacks
 * report the user's choice or dismissal back to the caller.
 */
package cn.seltalio.gaokao.AI.widget.AIPrefer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.AI.MatchBatchState
import cn.seltalio.gaokao.network.models.MatchIndexBatchItem

/**
 * 批次选择 BottomSheet
 * @param selectedBatchName 传入 null 表示不显示选中状态
 */
@Composable
fun BatchSelectionBottomSheet(
    batchState: MatchBatchState,
    selectedBatchName: MatchIndexBatchItem?,
    onDismiss: () -> Unit,
    onBatchSelected: (MatchIndexBatchItem) -> Unit
) {
    // navigationBarsPadding keeps the last row above the system navigation bar, and only the top
    // corners are rounded so the sheet sits flush at the screen bottom.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
    ) {
        // A Box rather than a Row lets the title stay exactly centred while the close mark is
        // pinned to the end edge on top of it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            Text(
                text = "请选择填报批次",
                modifier = Modifier.align(Alignment.Center),
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            // With indication set to null, tapping the close mark shows no ripple; the tap only
            // calls onDismiss, and closing the sheet is up to the caller.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onDismiss() }
                    )
            ) {
                Text(
                    text = "×",
                    color = Color(0xFF999999),
                    fontSize = 20.sp,
                )
            }
        }
        // The when has a branch for Loading, Error and Success only, and nothing else is drawn
        // between the header and the bottom spacer.
        when (batchState) {
            is MatchBatchState.Loading -> {
                // The fixed 150dp height keeps the sheet from collapsing while the batch list has
                // not arrived yet.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(150.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        color = Color(0xFFFF4C45),
                    )
                }
            }
            is MatchBatchState.Error -> {
                // The error text from the state is shown as is, in the same 150dp area the loading
                // spinner uses.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(150.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = batchState.message,
                        color = Color(0xFF999999),
                        fontSize = 14.sp,
                    )
                }
            }
            is MatchBatchState.Success -> {
                val allBatches = batchState.data.batchList
                // The last batch is held so the loop can leave out the divider after the final
                // row.
                val lastBatch = allBatches.lastOrNull()

                Column {
                    allBatches.forEach { batch ->
                        val isSelected = selectedBatchName?.batchName == batch.batchName
                        // Only status 1 counts as applicable; any other value, such as 0, greys
                        // the row out and adds the notice.
                        val isApplicable = batch.status == 1

                        // Selection takes precedence over applicability, so a selected batch is
                        // drawn red even if its status is not 1.
                        val textColor = when {
                            isSelected -> Color(0xFFFF3830)
                            isApplicable -> Color(0xFF333333)
                            else -> Color(0xFFB0B0B0)
                        }

                        // The sub-text uses the selected red at 70% alpha, so the detail lines
                        // read as secondary to the batch name.
                        val subTextColor = when {
                            isSelected -> Color(0xFFFF3830).copy(alpha = 0.7f)
                            isApplicable -> Color(0xFF666666)
                            else -> Color(0xFFB0B0B0)
                        }

                        // Taps are enabled only for applicable rows that are not already selected,
                        // so onBatchSelected never fires for a greyed-out batch or a repeat of the
                        // current choice.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    enabled = isApplicable && !isSelected,
                                    onClick = { onBatchSelected(batch) }
                                )
                                .padding(horizontal = 16.dp, vertical = 12.dp)
                        ) {
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = batch.batchName,
                                    color = textColor,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                Spacer(modifier = Modifier.weight(1f))

                                // The notice is shown only for non-applicable rows and uses the
                                // same grey textColor as the batch name.
                                if (!isApplicable) {
                                    Text(
                                        text = "当前批次暂无推荐志愿，请选择其他批次",
                                        color = textColor,
                                        fontSize = 12.sp,
                                    )
                                }
                            }

                            // 批次详细信息
                            Text(
                                text = "${batch.year}年批次线${batch.score}分，推荐${batch.matchingCount}个",
                                modifier = Modifier.padding(top = 4.dp),
                                color = subTextColor,
                                fontSize = 13.sp,
                            )
                            // For example, maxCount 96 and unitCount 6 would read as 96 choices
                            // with 6 majors in each.
                            Text(
                                text = "填报数量${batch.maxCount}个（每个志愿${batch.unitCount}个专业）",
                                color = subTextColor,
                                fontSize = 13.sp,
                            )
                        }

                        // 除了最后一个批次，显示分隔线
                        if (batch != lastBatch) {
                            // The thin light divider separates adjacent batch rows.
                            HorizontalDivider(
                                thickness = 0.5.dp,
                                color = Color(0xFFEEEEEE)
                            )
                        }
                    }
                }
            }
        }
        // The trailing 8dp spacer adds space below the content in every state.
        Spacer(modifier = Modifier.height(8.dp))
    }
}
