/*
 * Renders the report's fourth section as a white, padded column: an orange numbered title, then
 * two fixed risk notices, each a bullet row, with fixed spacers between them. Nothing is
 * parameterised, and the texts and colors are literals, so changing a notice means editing the
 * calls below.
 */
package cn.seltalio.gaokao.xinZhiYuanBiaoPingGu.xinBaoGao

// Kotlin form of the decompiled FengXianTiShiSectionKt.java (which stays out of the build): the
// 04 风险提示 section of the report, two fixed notices.

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun FengXianTiShiSection() {
    // RoundedCornerShape(0) gives square corners, so the background is a plain white rectangle
    // across the full width, with the 16dp padding applied inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(0))
            .padding(16.dp)
    ) {
        SectionNumberTitle("04", "风险提示")
        Spacer(modifier = Modifier.height(16.dp))
        NoticeItem("本报告主要用于辅助分析志愿方向与筛选思路，不等同于最终录取结果。填报仍需结合个人意愿、院校专业安排和家庭实际情况综合判断。")
        Spacer(modifier = Modifier.height(12.dp))
        NoticeItem("正式填报时，请以当年院校专业组的招生计划、选科要求、学费标准和录取规则为准。")
    }
}

@Composable
private fun NoticeItem(text: String) {
    // The bullet's box is 12dp tall (6dp top padding plus the 6dp dot), and the row centers that
    // box vertically against the text block.
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // Round bullet in front of the notice text.
        Box(modifier = Modifier.padding(top = 6.dp).size(6.dp).background(Color(0xFF999999), CircleShape))
        // weight(1f) gives the text all the width left after the bullet, so a long notice wraps
        // inside the row instead of overflowing it.
        Text(
            text = text,
            modifier = Modifier.weight(1f).padding(start = 10.dp),
            color = Color(0xFF666666),
            fontSize = 13.sp,
            lineHeight = 20.sp
        )
    }
}

@Composable
private fun SectionNumberTitle(number: String, title: String) {
    // Bottom alignment lines up the 18sp number and dot with the 16sp title by their lower edges
    // rather than their tops.
    Row(verticalAlignment = Alignment.Bottom) {
        Text(number, color = Color(0xFFFF6B35), fontWeight = FontWeight.Bold, fontSize = 18.sp)
        Text(".", color = Color(0xFFFF6B35), fontWeight = FontWeight.Bold, fontSize = 18.sp)
        Text(title, color = Color(0xFF333333), fontWeight = FontWeight.Bold, fontSize = 16.sp, modifier = Modifier.padding(start = 4.dp))
    }
}
