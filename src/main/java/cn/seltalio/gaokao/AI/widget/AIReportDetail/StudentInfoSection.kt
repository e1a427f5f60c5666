/*
 * Renders the first section of an AI report: a numbered heading, a tinted row of four student-info
 * cells, and then one row of wrapping tag chips for each preference category that has tags.
 * StudentInfoSection reads everything from the AIReportData it is given. It hands each cell and
 * each tag list to the private helpers StudentInfoCell and PreferenceTagRow. Nothing is stored
 * between recompositions, so the section always mirrors the current report data.
 */
package cn.seltalio.gaokao.AI.widget.AIReportDetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.AI.AIReportData

/**
 * 报告第一节：考生信息（地区、选科、分数、位次）与偏好标签
 */
@Composable
fun StudentInfoSection(reportData: AIReportData, index: Int = 1) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The index is zero-padded to two digits, so the default 1 shows as "01" and 12 shows
            // as "12".
            Text(text = String.format("%02d", index), color = Color(0xFFFF6B35), fontSize = 20.sp, fontWeight = FontWeight.Bold)
            // The dot is a separate Text in the same color and size, so it reads as part of the
            // number.
            Text(text = ".", color = Color(0xFFFF6B35), fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.width(4.dp))
            Text(text = "考生信息", color = Color.Black, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }
        Spacer(modifier = Modifier.height(16.dp))
        // SpaceEvenly gives equal gaps around all four cells whatever the width of their text, so
        // a long subjects string narrows the gaps instead of pushing the cells apart unevenly.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFFFF7F5), RoundedCornerShape(8.dp))
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            StudentInfoCell("地区", reportData.province)
            StudentInfoCell("选科", reportData.subjects)
            // The score gets the 分 suffix, while the rank is shown as a bare number.
            StudentInfoCell("分数", "${reportData.score}分")
            StudentInfoCell("位次", "${reportData.rank}")
        }
        // 偏好标签按 tagsMap 的顺序逐行显示
        reportData.tagsMap.filterValues { it.isNotEmpty() }.forEach { (name, tags) ->
            Spacer(modifier = Modifier.height(12.dp))
            // Each kept category gets a 12 dp spacer before its row, so the first tag row is also
            // separated from the info block. Categories with an empty list are filtered out and
            // add neither a spacer nor a row.
            PreferenceTagRow(name, tags)
        }
    }
}

/**
 * Stacks the value above its label, both centered, with the value bold and darker so the number
 * stands out over the grey caption.
 */
@Composable
private fun StudentInfoCell(label: String, value: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, fontSize = 15.sp, fontWeight = FontWeight.Bold, color = Color(0xFF333333))
        Text(label, fontSize = 12.sp, color = Color(0xFF999999))
    }
}

/**
 * Shows the category name with a full-width colon, followed by a FlowRow that wraps chips onto new
 * lines with 6 dp gaps both across and down. The name stays on the left, and wrapped chips indent
 * under the first chip.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun PreferenceTagRow(name: String, tags: List<String>) {
    Row {
        // The 4 dp top padding equals the chips' vertical padding, so the label's text lines up
        // with the text of the first chip line.
        Text("$name：", fontSize = 13.sp, color = Color(0xFF666666), modifier = Modifier.padding(top = 4.dp))
        FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            tags.forEach { tag ->
                Text(
                    tag,
                    fontSize = 12.sp,
                    color = Color(0xFFFF3830),
                    modifier = Modifier
                        .background(Color(0xFFFFF1F0), RoundedCornerShape(4.dp))
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                )
            }
        }
    }
}
