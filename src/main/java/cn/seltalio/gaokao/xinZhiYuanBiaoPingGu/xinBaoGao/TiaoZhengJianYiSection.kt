/*
 * Renders section "03", the adjustment suggestions, from the list under detail.aiAnalysis. A null
 * analysis or a null list both become an empty list, and then only the section title is drawn.
 * Each entry goes to SuggestionItem with a display number starting at 1, and null text fields
 * become empty strings. SectionNumberTitle draws the orange number and dot followed by the dark
 * title.
 */
package cn.seltalio.gaokao.xinZhiYuanBiaoPingGu.xinBaoGao

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 调整建议部分组件
 */
@Composable
fun TiaoZhengJianYiSection(detail: cn.seltalio.gaokao.network.models.EvaluationReportDetailResponse) {
    val adjustmentSuggestions = detail.aiAnalysis?.adjustmentSuggestions ?: emptyList()

    // RoundedCornerShape(0) means zero-percent corners, so the white background is a plain
    // rectangle.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(0))
            .padding(16.dp)
    ) {
        SectionNumberTitle("03", "调整建议")
        Spacer(modifier = Modifier.height(16.dp))

        adjustmentSuggestions.forEachIndexed { index, suggestion ->
            val suggestionText = suggestion.suggestion ?: ""
            val explanation = suggestion.explanation ?: ""
            SuggestionItem(index + 1, suggestionText, explanation)
            // The spacer goes only between entries. With 3 suggestions, indices 0 and 1 get one
            // after them and index 2 does not, so there is no trailing gap.
            if (index < adjustmentSuggestions.size - 1) {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

/**
 * 章节标题组件（编号 + 分隔符 + 标题名）
 */
@Composable
private fun SectionNumberTitle(number: String, title: String) {
    // The number and the dot are separate Texts in the same orange bold style. Only the title gets
    // a 4dp start padding.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(number, color = Color(0xFFFF6B35), fontWeight = FontWeight.Bold, fontSize = 18.sp)
        Text(".", color = Color(0xFFFF6B35), fontWeight = FontWeight.Bold, fontSize = 18.sp)
        Text(title, color = Color(0xFF333333), fontWeight = FontWeight.Bold, fontSize = 16.sp, modifier = Modifier.padding(start = 4.dp))
    }
}

/**
 * 调整建议条目组件（序号 + 建议文本 + 解释）
 */
@Composable
private fun SuggestionItem(index: Int, suggestion: String, explanation: String) {
    // Top alignment keeps the number level with the first line of the suggestion text, even when
    // the explanation wraps to many lines.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        // 序号
        Box(contentAlignment = Alignment.Center) {
            Text("${index}、", color = Color.Black, fontSize = 12.sp, fontWeight = FontWeight.Bold)
        }
        // weight(1f) gives the text column all the width left after the number, so long text wraps
        // inside the row and does not push past it.
        Column(modifier = Modifier.weight(1f).padding(start = 12.dp)) {
            Text(suggestion, color = Color(0xFF333333), fontSize = 14.sp, fontWeight = FontWeight.Medium)
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                explanation,
                color = Color(0xFF666666),
                fontSize = 13.sp,
                lineHeight = 20.sp
            )
        }
    }
}
