/*
 * Draws a horizontal schedule progress row with one column per ExamScheduleItem. Each column shows
 * a title, a track made of a line, a dot and a line, and then a date. ExamScheduleProgress passes
 * each item's fields to ExamScheduleNode with weight 1f, so all columns get equal width. The node
 * reads isActive only to choose colors and weight: red track, dark text and a bold title when
 * active, grey otherwise. The preview shows four steps, and only the first one is active.
 */
package cn.seltalio.gaokao.HomePage.widget.examinationCommission

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 高考日程进度节点
 */
@Composable
private fun ExamScheduleNode(
    modifier: Modifier = Modifier,
    title: String,
    date: String,
    isActive: Boolean
) {
    // Centers the title, the track and the date on the column's midline, so the dot sits under the
    // middle of the title.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            color = if (isActive) Color(0xFF333333) else Color(0xFF999999),
            fontSize = 14.sp,
            fontWeight = if (isActive) FontWeight.Bold else FontWeight.Normal
        )
        Spacer(Modifier.height(12.dp))
        
        // 连接线与圆点
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The two weighted segments split equally whatever width is left after the 8.dp dot
            // and the two 5.dp gaps, which keeps the dot centered in the column.
            Box(
                Modifier.weight(1f).height(2.dp).background(if (isActive) Color(0xFFFF3830) else Color(0xFFE0E0E0))
            )
            Spacer(Modifier.width(5.dp))
            Box(
                Modifier.size(8.dp).clip(CircleShape).background(if (isActive) Color(0xFFFF3830) else Color(0xFFE0E0E0))
            )
            Spacer(Modifier.width(5.dp))
            Box(
                Modifier.weight(1f).height(2.dp).background(if (isActive) Color(0xFFFF3830) else Color(0xFFE0E0E0))
            )
        }
        Spacer(Modifier.height(12.dp))
        
        // The date of an inactive node uses #CCCCCC, which is lighter than the #999999 used for
        // the inactive title.
        Text(
            text = date,
            color = if (isActive) Color(0xFF666666) else Color(0xFFCCCCCC),
            fontSize = 13.sp
        )
    }
}

@Composable
fun ExamScheduleProgress(
    scheduleItems: List<ExamScheduleItem>,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalAlignment = Alignment.Top
    ) {
        // An empty list draws only the padded white strip. Because every node gets weight 1f, four
        // items each take a quarter of the padded width.
        scheduleItems.forEach { item ->
            ExamScheduleNode(
                modifier = Modifier.weight(1f),
                title = item.title,
                date = item.date,
                isActive = item.isActive
            )
        }
    }
}

@Preview
@Composable
fun ExamScheduleProgressPreview() {
    ExamScheduleProgress(
        listOf(
            ExamScheduleItem("高考日程", "6月7日", true),
            ExamScheduleItem("高考查分", "敬请期待", false),
            ExamScheduleItem("志愿填报", "敬请期待", false),
            ExamScheduleItem("录取查询", "敬请期待", false)
        )
    )
}
