/*
 * Renders the "02" section of an evaluation report: a white, full-width, padded column with a
 * numbered heading and three analysis cards. XiangXiJieDuSection reads three texts from the
 * report's aiAnalysis.detailedAnalysis and hands each to AnalysisItemCard, along with a bundled
 * asset icon path and a fixed title. SectionNumberTitle draws the heading, and 16dp spacers
 * separate the blocks.
 */
package cn.seltalio.gaokao.xinZhiYuanBiaoPingGu.xinBaoGao

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.network.models.EvaluationReportDetailResponse
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Lays out one card: a 24dp icon and a bold title on one row, then the detail text 8dp below. The
 * title also serves as the icon's content description.
 */
@Composable
private fun AnalysisItemCard(
    imagePath: String,
    title: String,
    detail: String
) {
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).apply { data(imagePath) }.build(),
                contentDescription = title,
                modifier = Modifier.size(24.dp), contentScale = ContentScale.Fit
            )
            Text(text = title, modifier = Modifier.padding(start = 8.dp), color = Color(0xFF333333), fontSize = 14.sp, fontWeight = FontWeight.Bold)
        }
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = detail, color = Color(0xFF666666), fontSize = 13.sp, lineHeight = 20.sp)
    }
}

/**
 * The number and the dot are separate Text calls in the same orange style. For example, "02" with
 * "详细解读" shows as "02." and then the title after a 4dp gap.
 */
@Composable
private fun SectionNumberTitle(number: String, title: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(text = number, color = Color(0xFFFF6B35), fontSize = 18.sp, fontWeight = FontWeight.Black)
        Text(text = ".", color = Color(0xFFFF6B35), fontSize = 18.sp, fontWeight = FontWeight.Black)
        Text(text = title, modifier = Modifier.padding(start = 4.dp), color = Color(0xFF333333), fontSize = 16.sp, fontWeight = FontWeight.Black)
    }
}

@Composable
fun XiangXiJieDuSection(detail: EvaluationReportDetailResponse) {
    // Either aiAnalysis or its detailedAnalysis may be null. Each field then falls back to "", so
    // a card still shows its icon and title, only with empty detail text.
    val aiAnalysis = detail.aiAnalysis
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(Color.White, RoundedCornerShape(0))
            .padding(16.dp)
    ) {
        SectionNumberTitle(number = "02", title = "详细解读")
        Spacer(modifier = Modifier.height(16.dp))

        AnalysisItemCard(
            imagePath = "file:///android_asset/AI/风险评估/图标-结构安全性分析-24.png",
            title = "结构安全性分析",
            detail = aiAnalysis?.detailedAnalysis?.structureSafetyAnalysis ?: ""
        )
        Spacer(modifier = Modifier.height(16.dp))

        AnalysisItemCard(
            imagePath = "file:///android_asset/AI/风险评估/图标-冲稳保层级质量分析-24.png",
            title = "冲稳保层级质量分析",
            detail = aiAnalysis?.detailedAnalysis?.layerQualityAnalysis ?: ""
        )
        // Spacers sit only between blocks, so no trailing gap follows the last card.
        Spacer(modifier = Modifier.height(16.dp))

        AnalysisItemCard(
            imagePath = "file:///android_asset/AI/风险评估/图标-分布集中程度分析-24.png",
            title = "分布集中程度分析",
            detail = aiAnalysis?.detailedAnalysis?.distributionConcentrationAnalysis ?: ""
        )
    }
}
