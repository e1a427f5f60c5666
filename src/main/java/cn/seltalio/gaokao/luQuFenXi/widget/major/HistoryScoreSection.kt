/*
 * Renders a major's yearly admission table inside a white, padded column. The column holds a bold
 * title, a header row and a divider, then one HistoryScoreRow per item with lighter dividers
 * between rows. Header and data cells are both RowScope extensions that give each Text weight 1f,
 * so the four columns split the row width equally and each header label sits over its values.
 * Items are drawn in the order the caller passes them; nothing here sorts or filters them.
 */
package cn.seltalio.gaokao.luQuFenXi.widget.major

// Kotlin form of the decompiled HistoryScoreSectionKt.java (which stays out of the build): the
// admission history table of a major, a title, a four-column header and one row per year.

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.network.models.MajorGroupHisItem

@Composable
fun HistoryScoreSection(historyData: List<MajorGroupHisItem>?, specialNum: String?) {
    // Nothing is drawn without history items.
    if (historyData.isNullOrEmpty()) return
    Column(modifier = Modifier.fillMaxWidth().background(Color.White).padding(16.dp)) {
        Text(
            text = if (!specialNum.isNullOrEmpty()) "历年录取分数线 (${specialNum}组)" else "历年录取分数线",
            color = Color(0xFF333333),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The header order must match the cell order in HistoryScoreRow, or the labels will sit
        // over the wrong values.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            TableHeaderCell("年份")
            TableHeaderCell("计划数")
            TableHeaderCell("最低分")
            TableHeaderCell("最低位次")
        }
        // The divider under the header uses E0E0E0, a shade darker than the F0F0F0 dividers
        // between data rows.
        HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp), thickness = 0.5.dp, color = Color(0xFFE0E0E0))
        historyData.forEachIndexed { index, item ->
            HistoryScoreRow(item)
            // Divider between rows, none after the last one
            if (index < historyData.size - 1) {
                HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp), thickness = 0.5.dp, color = Color(0xFFF0F0F0))
            }
        }
    }
}

@Composable
private fun HistoryScoreRow(item: MajorGroupHisItem) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // Missing values are shown as "-": a null plan count, and a null or blank score or rank.
        TableCell(item.year?.toString() ?: "-")
        TableCell(item.enrollmentNum ?: "-")
        // takeIf turns an empty string into null, so both "" and null fall through to "-".
        TableCell(item.lowerScore?.takeIf { it.isNotEmpty() } ?: "-")
        TableCell(item.lowerRank?.takeIf { it.isNotEmpty() } ?: "-")
    }
}

@Composable
private fun RowScope.TableCell(text: String) {
    // Modifier.weight is only available inside RowScope, which is why both cell composables are
    // RowScope extensions.
    Text(text = text, modifier = Modifier.weight(1f), color = Color(0xFF333333), fontSize = 14.sp, textAlign = TextAlign.Center)
}

@Composable
private fun RowScope.TableHeaderCell(text: String) {
    // This matches TableCell except for the grey 999999 text, which sets the header apart from the
    // data.
    Text(text = text, modifier = Modifier.weight(1f), color = Color(0xFF999999), fontSize = 14.sp, textAlign = TextAlign.Center)
}
