/*
 * Renders the report header: a fixed heading, then the report title and creation time from
 * AIReportData.
 */
package cn.seltalio.gaokao.AI.widget.AIReportDetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.AI.AIReportData

/**
 * 报告页头部：报告标题与生成时间
 */
@Composable
fun ReportHeaderInfo(reportData: AIReportData) {
    Column {
        Text("AI志愿规划报告", fontSize = 24.sp, fontWeight = FontWeight.Bold, color = Color.Black)
        Spacer(modifier = Modifier.height(8.dp))
        // An empty title falls back to planName, so a report without its own title still shows its
        // plan's name.
        Text(reportData.title.ifEmpty { reportData.planName }, fontSize = 15.sp, color = Color(0xFF333333))
        Spacer(modifier = Modifier.height(4.dp))
        // createTime is shown exactly as stored, with no parsing or formatting.
        Text("生成时间：${reportData.createTime}", fontSize = 12.sp, color = Color(0xFF666666))
    }
}
