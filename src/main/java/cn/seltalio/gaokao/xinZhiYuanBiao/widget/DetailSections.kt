/*
 * Stateless pieces of the detail page: each reads the nullable AspirationDetail2026Result and
 * falls back to empty text or 0 when the result or a field is null, so they can draw before the
 * detail loads. Nothing is changed here; every tap goes out through a callback, and isDiagnosing
 * and userVipType only choose which callback a control is wired to and which labels show. A
 * userVipType of 2 is treated as VIP throughout, and null counts as non-VIP. ExportDialog fills
 * its parent with its own scrim, so it belongs over the whole page.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao.widget

// Sections of the volunteer-table detail pages (ZhiYuanBiaoDetailMajor / ZhiYuanBiaoDetailGroup):
// the info header, the statistics row, the AI diagnosis card, the sticky search bar and the export sheet. Written from their callers.

import android.content.Context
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
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.network.models.AspirationDetail2026Result
import coil.compose.AsyncImage
import coil.request.ImageRequest

/** Name (tap to rename, unless a diagnosis runs), then score, subjects, batch and creation time. */
@Composable
fun ZhiYuanBiaoInfoHeader(result: AspirationDetail2026Result?, onRenameClick: () -> Unit, isDiagnosing: Boolean) {
    Column(modifier = Modifier.fillMaxWidth().heightIn(min = 86.dp).padding(horizontal = 16.dp, vertical = 8.dp)) {
        // The tap always reaches onRenameClick, because isDiagnosing only greys the pencil icon
        // below; refusing a rename during a diagnosis is left to the callback. With indication =
        // null the row shows no ripple.
        Row(
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onRenameClick
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f, fill = false) lets a long name shrink and end in an ellipsis, so the icon
            // stays on screen. A short name keeps its own width, and the icon sits right after it.
            Text(
                text = result?.name ?: "",
                color = Color.Black,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f, fill = false)
            )
            Icon(
                imageVector = Icons.Default.Edit,
                contentDescription = "重命名",
                modifier = Modifier.padding(start = 6.dp).size(16.dp),
                tint = if (isDiagnosing) Color(0xFFCCCCCC) else Color(0xFF666666)
            )
        }
        // listOfNotNull drops nulls and the filter drops empty strings, so no field leaves a stray
        // separator. For example, score 600, subject 物理, an empty batchNo and a null localProvince
        // give "600分 | 物理". With no result at all the line is empty.
        Text(
            text = listOfNotNull(
                result?.score?.let { "${it}分" },
                result?.selectedSubject,
                result?.batchNo,
                result?.localProvince
            ).filter { it.isNotEmpty() }.joinToString(" | "),
            modifier = Modifier.padding(top = 6.dp),
            color = Color(0xFF333333),
            fontSize = 13.sp
        )
        // The 创建时间： label is always drawn; a missing createTime leaves it with nothing after it.
        Text(
            text = "创建时间：${result?.createTime ?: ""}",
            modifier = Modifier.padding(top = 4.dp),
            color = Color(0xFF999999),
            fontSize = 12.sp
        )
    }
}

/** Filled count and the 冲/稳/保 split, with the AI-diagnosis and export actions. */
@Composable
fun StatisticsSection(
    result: AspirationDetail2026Result?,
    isDiagnosing: Boolean,
    userVipType: Int?,
    onAiDiagnosisClick: () -> Unit,
    onExportClick: () -> Unit,
    onGoVipClick: () -> Unit,
    onAiChatClick: () -> Unit,
) {
    // The first padding is the outer margin: it comes before the white rounded background, so the
    // margin stays transparent. The second padding insets the content inside the card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 104.dp)
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(12.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // Each count falls back to 0 on its own, so a null result reads 0/0 and shows 0 for
            // every split.
            StatisticItem("已填志愿", "${result?.totalAccount ?: 0}/${result?.maxAccount ?: 0}", Color.Black)
            StatisticItem("冲", "${result?.chongAccount ?: 0}", Color(0xFFFF3830))
            StatisticItem("稳", "${result?.wenAccount ?: 0}", Color(0xFFFF8800))
            StatisticItem("保", "${result?.baoAccount ?: 0}", Color(0xFF16B565))
        }
        Spacer(modifier = Modifier.height(12.dp))
        // Every button takes weight(1f), so two or three buttons share the row equally. In the
        // label the + belongs to the else branch: a running diagnosis shows 诊断中 alone, and
        // otherwise non-VIP users see AI诊断(VIP).
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // While a diagnosis runs the AI button opens its conversation instead of starting another.
            SmallActionButton(
                text = if (isDiagnosing) "诊断中" else "AI诊断" + if (userVipType != 2) "(VIP)" else "",
                modifier = Modifier.weight(1f),
                onClick = if (isDiagnosing) onAiChatClick else onAiDiagnosisClick
            )
            SmallActionButton(text = "导出志愿表", modifier = Modifier.weight(1f), onClick = onExportClick)
            // The third button appears for any userVipType other than 2, null included.
            if (userVipType != 2) {
                SmallActionButton(text = "开通VIP", modifier = Modifier.weight(1f), onClick = onGoVipClick)
            }
        }
    }
}

@Composable
private fun StatisticItem(label: String, value: String, color: Color) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = value, color = color, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Text(text = label, color = Color(0xFF999999), fontSize = 12.sp)
    }
}

@Composable
private fun SmallActionButton(text: String, modifier: Modifier, onClick: () -> Unit) {
    // A 30dp height with a 15dp corner radius turns the bordered box into a pill; taps give no
    // ripple.
    Box(
        modifier = modifier
            .height(30.dp)
            .border(0.5.dp, Color(0xFFFF3830), RoundedCornerShape(15.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(text = text, color = Color(0xFFFF3830), fontSize = 13.sp)
    }
}

/**
 * The AI diagnosis card. A finished diagnosis (evaluationStatus 2) shows its risk level and summary
 * with the report, AI conversation and re-diagnosis; a running one (4) only the conversation; any
 * other state offers the diagnosis, which the page sends to VIP purchase for non-VIP users.
 */
@Composable
fun DiagnosisSection(
    result: AspirationDetail2026Result?,
    isDiagnosing: Boolean,
    userVipType: Int?,
    onAiDiagnosisClick: () -> Unit,
    onEvaluationReportClick: () -> Unit,
    onReDiagnosisClick: () -> Unit,
    onAiChatClick: () -> Unit,
    onGoVipClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 64.dp)
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .background(Color(0xFFFFF5F5), RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Branch order matters. isDiagnosing is tested first, so a running diagnosis hides an
        // earlier finished result even while evaluationStatus is still 2. The running state comes
        // from the flag, not from evaluationStatus.
        when {
            isDiagnosing -> {
                Text(text = "AI诊断中，请稍候…", modifier = Modifier.weight(1f), color = Color(0xFF666666), fontSize = 13.sp)
                LinkText("查看进度", onAiChatClick)
            }
            // The safe call can only equal 2 when result is non-null, so Kotlin smart-casts result
            // inside this branch and reads its fields without ?.
            result?.evaluationStatus == 2 -> {
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = result.riskLevel ?: "", color = Color(0xFFFF3830), fontSize = 14.sp, fontWeight = FontWeight.Bold)
                    Text(
                        text = result.oneSentenceSummary ?: "",
                        color = Color(0xFF666666),
                        fontSize = 12.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                LinkText("诊断报告", onEvaluationReportClick)
                LinkText("AI解读", onAiChatClick)
                LinkText("重新诊断", onReDiagnosisClick)
            }
            else -> {
                Text(text = "AI志愿诊断：检查志愿表的梯度与风险", modifier = Modifier.weight(1f), color = Color(0xFF666666), fontSize = 13.sp)
                // For non-VIP users both links show together. 立即诊断 calls onAiDiagnosisClick
                // whatever the VIP type, so any VIP check belongs to that callback.
                if (userVipType != 2) {
                    LinkText("VIP专享", onGoVipClick)
                }
                LinkText("立即诊断", onAiDiagnosisClick)
            }
        }
    }
}

@Composable
private fun LinkText(text: String, onClick: () -> Unit) {
    // padding comes before clickable, so the 10dp gap in front of the text is not part of the tap
    // target.
    Text(
        text = text,
        modifier = Modifier
            .padding(start = 10.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        color = Color(0xFFFF3830),
        fontSize = 13.sp
    )
}

/** Sticky search bar over the table; an empty text shows the whole table. */
@Composable
fun SearchSection(searchText: String, onSearchTextChange: (String) -> Unit) {
    // The opaque white outer Box is what the sticky bar shows over the list scrolling beneath it;
    // the grey pill inside is the field itself.
    Box(modifier = Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 16.dp, vertical = 8.dp)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(36.dp)
                .background(Color(0xFFF5F5F5), RoundedCornerShape(18.dp))
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(Icons.Default.Search, contentDescription = null, modifier = Modifier.size(18.dp), tint = Color(0xFF999999))
            Spacer(modifier = Modifier.width(6.dp))
            // The field is controlled: each keystroke goes to onSearchTextChange, and the new text
            // appears only once the caller passes it back as searchText.
            BasicTextField(
                value = searchText,
                onValueChange = onSearchTextChange,
                singleLine = true,
                textStyle = TextStyle(color = Color(0xFF333333), fontSize = 14.sp),
                modifier = Modifier.weight(1f),
                decorationBox = { innerTextField ->
                    if (searchText.isEmpty()) {
                        // The hint is drawn under the input only while searchText is empty.
                        // innerTextField must still be called every time, or the field would
                        // neither draw nor take input.
                        Text(text = "搜索院校或专业", color = Color(0xFF999999), fontSize = 14.sp)
                    }
                    innerTextField()
                }
            )
        }
    }
}

/** Bottom sheet for exporting a table: it is sent as an Excel file to an e-mail address. */
@Composable
fun ExportDialog(
    aspirationId: String,
    name: String,
    onDismiss: () -> Unit,
    context: Context,
    onMailClick: () -> Unit = {},
) {
    // A tap anywhere on the dimmed scrim calls onDismiss; the sheet itself is aligned to the
    // bottom of this full-size Box.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.3f))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onDismiss
            ),
        contentAlignment = Alignment.BottomCenter
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .padding(20.dp)
        ) {
            Text(text = "导出志愿表", fontSize = 17.sp, fontWeight = FontWeight.Bold)
            Text(text = name, modifier = Modifier.padding(top = 5.dp), color = Color(0xFF999999), fontSize = 14.sp)
            Row(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // The mail screen reads the table by aspirationId.
                        if (aspirationId.isNotEmpty()) {
                            // onDismiss runs before onMailClick, so the sheet is closed before
                            // onMailClick moves on. With an empty aspirationId the tap does
                            // nothing and the sheet stays open.
                            onDismiss()
                            onMailClick()
                        }
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data("file:///android_asset/ZhiYuanBiao/图标-文件-Excel.png")
                        .build(),
                    contentDescription = "Excel",
                    modifier = Modifier.size(44.dp)
                )
                Column(modifier = Modifier.padding(start = 10.dp).weight(1f)) {
                    Text(text = "发送至邮箱", fontSize = 17.sp)
                    Text(
                        text = "志愿表以Excel文件的形式发送到您的邮箱",
                        modifier = Modifier.padding(top = 3.dp),
                        color = Color(0xFF999999),
                        fontSize = 12.sp
                    )
                }
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data("file:///android_asset/ZhiYuanBiao/图标-右箭头-24.png")
                        .build(),
                    contentDescription = "进入",
                    modifier = Modifier.size(24.dp)
                )
            }
        }
    }
}
