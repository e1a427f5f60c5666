/*
 * Builds the first section of an evaluation report screen from an EvaluationReportDetailResponse:
 * a numbered heading, a three-axis radar chart comparing two sets of 冲/稳/保 counts, a legend, a
 * colored risk conclusion with a one-line summary, rows of risk tags and an optional list of core
 * conclusions. ZhiYuanZongLanSection is the only public entry point. It reads the nullable fields
 * of the response, puts 0, empty strings or empty lists in place of nulls, and passes plain values
 * to the private composables below. Risk text is classified by substring matching in two places:
 * the overall risk level picks the conclusion color, and parseRiskTags turns each comma-separated
 * risk string into RiskTag values. Nothing is remembered between recompositions, so every value is
 * recomputed from the response each time.
 */
package cn.seltalio.gaokao.xinZhiYuanBiaoPingGu.xinBaoGao

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.network.models.EvaluationReportDetailResponse

/**
 * Draws the first value of each pair as the darker "你的填报" triangle and the second as the lighter
 * "建议填报" triangle, on a 0–10 scale. The same pairs also appear as text, written "first / second":
 * the 冲 pair above the chart and the 稳 and 保 pairs in a row below it.
 */
@Composable
private fun RadarChart(冲1: Int, 冲2: Int, 稳1: Int, 稳2: Int, 保1: Int, 保2: Int){
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
    Column (horizontalAlignment = Alignment.CenterHorizontally) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = "${冲1} / ${冲2}",
                color = Color(0xFFFF6B35),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
            Text(
                text = "可冲击",
                color = Color(0xFF999999),
                fontSize = 11.sp
            )
        }
        Box(modifier = Modifier.size(200.dp), contentAlignment = Alignment.Center) {
            // The canvas fills the width of the 200dp box and is 200dp high, so in practice it
            // draws on a 200dp square.
            Canvas(modifier = Modifier.fillMaxWidth().height(200.dp)) {
                val centerX = size.width / 2f
                val centerY = size.height / 2f
                // This is half of the smaller side, so a score of 10 reaches the edge of the
                // drawing area. In a 200dp square the radius is 100dp.
                val radius = minOf(size.width, size.height) * 0.5f

                // Angles are measured counterclockwise from the positive x axis. 90° points
                // straight up (冲), 210° to the lower left (稳) and 330° to the lower right (保),
                // which matches where the text labels sit.
                val angles = listOf(90f, 210f, 330f) // 三角形三个顶点

                // 两个三角形：建议填报 与 你的填报 (0~10分)
                val targetData = listOf(冲2, 稳2, 保2)
                val sourceData = listOf(冲1, 稳1, 保1)

                // Each score is divided by 10 and clamped to 0–1 before it is multiplied by the
                // radius. Scores above 10 land on the outer ring and negative scores collapse to
                // the center. Example: 冲2 = 5 at 90° gives cos 0 and sin 1, so the point is
                // (centerX, centerY − 0.5·radius).
                val targetPoints = targetData.mapIndexed { index, score ->
                    val angle = angles[index]
                    val dist = (score / 10f).coerceIn(0f, 1f) * radius
                    val rad = Math.toRadians(angle.toDouble())
                    // The sine term is subtracted because canvas y grows downward; adding it would
                    // flip the triangle so it points down.
                    Offset(
                        centerX + (dist * Math.cos(rad)).toFloat(),
                        centerY - (dist * Math.sin(rad)).toFloat()
                    )
                }
                // Uses the same mapping as the suggested values, applied to the first value of
                // each pair.
                val sourcePoints = sourceData.mapIndexed { index, score ->
                    val angle = angles[index]
                    val dist = (score / 10f).coerceIn(0f, 1f) * radius
                    val rad = Math.toRadians(angle.toDouble())
                    Offset(
                        centerX + (dist * Math.cos(rad)).toFloat(),
                        centerY - (dist * Math.sin(rad)).toFloat()
                    )
                }

                // 绘制雷达图背景网格（最外圈为实线）
                for (i in 5 downTo 1) {
                    // Draws five concentric rings at 1/5 through 5/5 of the radius, one ring for
                    // every two score points. Only the outermost ring (i == 5) gets a solid
                    // stroke; the others are dashed.
                    drawCircle(
                        color = Color(0xFFE0E0E0),
                        radius = i / 5f * radius,
                        center = Offset(centerX, centerY),
                        style = if (i == 5) Stroke(width = 1f) else Stroke(width = 1f, pathEffect = PathEffect.dashPathEffect(floatArrayOf(4f, 4f), 0f))
                    )
                }

                // 绘制雷达图轴线
                for (angle in angles) {
                    // Each axis runs from the center to the full radius along its angle, using the
                    // same subtracted-sine convention as the data points.
                    val rad = Math.toRadians(angle.toDouble())
                    val endX = radius * Math.cos(rad).toFloat() + centerX
                    val endY = centerY - Math.sin(rad).toFloat() * radius
                    drawLine(
                        color = Color(0xFFE0E0E0),
                        start = Offset(centerX, centerY),
                        end = Offset(endX, endY),
                        strokeWidth = 1f,
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(4f, 4f), 0f)
                    )
                }

                // 建议填报
                if (targetPoints.size == 3) {
                    // The first vertex starts the path with moveTo and the others extend it with
                    // lineTo. close() then adds the edge back to the first vertex, which makes a
                    // closed triangle that can be filled.
                    val targetPath = Path()
                    targetPoints.forEachIndexed { idx, pt -> if (idx == 0) targetPath.moveTo(pt.x, pt.y) else targetPath.lineTo(pt.x, pt.y) }
                    targetPath.close()
                    // The suggested triangle is filled at 30% alpha, outlined at 60% and then
                    // marked with 4px dots. It is drawn before the user's triangle, so the user's
                    // shape paints on top wherever they overlap.
                    drawPath(
                        path = targetPath,
                        color = Color(0xFFFFA07A).copy(alpha = 0.3f)
                    )
                    drawPath(
                        path = targetPath,
                        color = Color(0xFFFFA07A).copy(alpha = 0.6f),
                        style = Stroke(width = 1.5f)
                    )
                    targetPoints.forEach { pt ->
                        drawCircle(color = Color(0xFFFFA07A), radius = 4f, center = pt)
                    }
                }

                // 你的填报
                if (sourcePoints.size == 3) {
                    // The user's triangle gets a lighter 25% fill but a stronger 80% outline than
                    // the suggested one, so its border stays visible over the other shape.
                    val sourcePath = Path()
                    sourcePoints.forEachIndexed { idx, pt -> if (idx == 0) sourcePath.moveTo(pt.x, pt.y) else sourcePath.lineTo(pt.x, pt.y) }
                    sourcePath.close()
                    drawPath(
                        path = sourcePath,
                        color = Color(0xFFFF6B35).copy(alpha = 0.25f)
                    )
                    drawPath(
                        path = sourcePath,
                        color = Color(0xFFFF6B35).copy(alpha = 0.8f),
                        style = Stroke(width = 1.5f)
                    )
                }
                // These dots are drawn last, after both triangles, and with a 5px radius, larger
                // than the suggested vertices.
                sourcePoints.forEach { pt ->
                    drawCircle(color = Color(0xFFFF6B35), radius = 5f, center = pt)
                }
            }
        }
        // SpaceBetween with 20dp side padding pushes the 稳 label to the left edge and the 保 label
        // to the right edge, roughly under the lower-left and lower-right vertices.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = "${稳1} / ${稳2}",
                    color = Color(0xFFFF6B35),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Text(
                    text = "较稳妥",
                    color = Color(0xFF999999),
                    fontSize = 11.sp
                )
            }
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = "${保1} / ${保2}",
                    color = Color(0xFFFF6B35),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Text(
                    text = "可保底",
                    color = Color(0xFF999999),
                    fontSize = 11.sp
                )
            }
        }
    }
    }
}

/**
 * Shows two colored dots with captions, centered together in one row; the "你的填报" dot uses the same
 * orange as the user's triangle.
 */
@Composable
private fun RadarLegend() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .background(Color(0xFFFF6B35), CircleShape)
            )
            Text(
                text = "你的填报",
                modifier = Modifier.padding(start = 6.dp),
                fontSize = 12.sp,
                color = Color(0xFF666666)
            )
        }
        // The spacer has zero size of its own, so horizontal padding of 24dp on both sides makes a
        // 48dp gap between the two entries.
        Spacer(modifier = Modifier.padding(horizontal = 24.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .background(Color(0xFFFFC4A8), CircleShape)
            )
            Text(
                text = "建议填报",
                modifier = Modifier.padding(start = 6.dp),
                fontSize = 12.sp,
                color = Color(0xFF666666)
            )
        }
    }
}

@Composable
private fun RiskTagItem(tag: RiskTag){
    // Shows the tag's name in a light gray chip with 4dp corners.
    Box(
        modifier = Modifier
            .background(Color(0xFFF5F5F5), RoundedCornerShape(4.dp))
            .padding(horizontal = 10.dp, vertical = 4.dp)
    ) {
        Text(
            text = tag.name,
            color = Color.Black,
            fontSize = 12.sp
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun RiskTagRow(label: String, tags: List<RiskTag>) {
    // weight(1f) gives the FlowRow all the width left after the label, so chips wrap onto new
    // lines to the right of the label instead of pushing it aside. The label's 4dp top padding
    // lines its text up with the text of the first chip row, whose chips have 4dp vertical
    // padding.
    Row(verticalAlignment = Alignment.Top) {
        Text(label, color = Color(0xFF999999), fontSize = 12.sp,modifier = Modifier.padding(top = 4.dp))

        FlowRow(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            tags.forEach { tag ->
                RiskTagItem(tag)
            }
        }
    }
}

// 带序号的标题组件
@Composable
private fun SectionNumberTitle(number: String, title: String) {
    // The number and the dot are separate Text items in the same bold orange at 18sp, so "01"
    // shows as "01." with the title 4dp after it.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = number,
            color = Color(0xFFFF6B35),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = ".",
            color = Color(0xFFFF6B35),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = title,
            modifier = Modifier.padding(start = 4.dp),
            color = Color(0xFF333333),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

// 带图标的子标题（图标固定为对勾，icon 参数不参与显示）
@Composable
private fun SubTitleWithIcon(icon: String, title: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            imageVector = Icons.Filled.CheckCircle,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = Color(0xFFFF6B35)
        )
        Text(
            text = title,
            modifier = Modifier.padding(start = 8.dp),
            color = Color(0xFF333333),
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * Lays out the parts in a fixed order on a white, 16dp-padded column. If every field is null, the
 * chart collapses to the center, the conclusion text is empty and gray, and the tag rows and
 * core-conclusion block are hidden.
 */
@Composable
fun ZhiYuanZongLanSection(detail: EvaluationReportDetailResponse) {
    val conclusion = detail.riskLevel ?: ""
    // The first matching branch wins, so the order of checks matters. "极高风险" and "中高风险" both
    // contain a HIGH keyword and become HIGH. "中低风险" hits "中" before "低" and becomes MEDIUM. An
    // empty or null level falls through to NORMAL.
    val riskType = when {
        conclusion.contains("高风险") || conclusion.contains("极高") -> RiskType.HIGH
        conclusion.contains("中") -> RiskType.MEDIUM
        conclusion.contains("低") -> RiskType.LOW
        else -> RiskType.NORMAL
    }
    val riskLevelAndCoreConclusion = detail.aiAnalysis?.riskLevelAndCoreConclusion

    // 解析风险标签
    val structureTags = parseRiskTags(detail.structureRisk)
    val qualityTags = parseRiskTags(detail.qualityRisk)
    val concentrationTags = parseRiskTags(detail.concentrationRisk)

    Column(modifier = Modifier
        .fillMaxWidth()
        .background(Color.White, RoundedCornerShape(0.dp))
        .padding(16.dp)
    ) {
        SectionNumberTitle(number = "01", title = "志愿总览")
        Spacer(modifier = Modifier.height(16.dp))

        SubTitleWithIcon(icon = "📋", title = "志愿整体情况")
        Spacer(modifier = Modifier.height(16.dp))
        // A null count becomes 0, which puts that vertex at the center of the chart.
        val chongCount = detail.chongCount ?: 0
        val chongCount1 = detail.chongCount1 ?: 0
        val wenCount = detail.wenCount ?: 0
        val wenCount1 = detail.wenCount1 ?: 0
        val baoCount = detail.baoCount ?: 0
        val baoCount1 = detail.baoCount1 ?: 0
        RadarChart(chongCount, chongCount1, wenCount, wenCount1, baoCount, baoCount1)
        Spacer(modifier = Modifier.height(16.dp))
        // 图例
        RadarLegend()
        Spacer(modifier = Modifier.height(24.dp))
        SubTitleWithIcon(icon = "📊", title = "志愿分析")
        Spacer(modifier = Modifier.height(12.dp))

        // The color of the conclusion text comes only from riskType, so any level text matching no
        // keyword is shown in gray.
        val badgeColor = when (riskType) {
            RiskType.HIGH -> Color(0xFFFF3830)
            RiskType.MEDIUM -> Color(0xFFFF6B35)
            RiskType.LOW -> Color(0xFF52C41A)
            RiskType.NORMAL -> Color(0xFF666666)
        }
        Text(
            text = conclusion,
            color = badgeColor,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = riskLevelAndCoreConclusion?.oneSentenceSummary ?: "",
            color = Color(0xFF666666),
            fontSize = 13.sp,
            lineHeight = 20.sp
        )
        Spacer(modifier = Modifier.height(16.dp))

        // 结构风险标签
        if (structureTags.isNotEmpty()) {
            RiskTagRow(
                label = "结构风险：",
                tags = structureTags
            )
        }
        // This 8dp spacer, and the one after the quality row, are added whether or not the row
        // above them is shown.
        Spacer(modifier = Modifier.height(8.dp))

        // 质量风险标签
        if (qualityTags.isNotEmpty()) {
            RiskTagRow(
                label = "质量风险：",
                tags = qualityTags
            )
        }
        Spacer(modifier = Modifier.height(8.dp))

        // 集中度风险标签
        if (concentrationTags.isNotEmpty()) {
            RiskTagRow(
                label = "集中风险：",
                tags = concentrationTags
            )
        }

        // 核心结论
        val corePoints = riskLevelAndCoreConclusion?.coreRiskConclusion ?: emptyList()
        // The heading, both spacers and the gradient card are all inside this check, so a null or
        // empty list adds nothing, not even the 24dp gap.
        if (corePoints.isNotEmpty()) {
            Spacer(modifier = Modifier.height(24.dp))
            SubTitleWithIcon(icon = "💡", title = "核心结论")
            Spacer(modifier = Modifier.height(12.dp))
            Column(modifier = Modifier
                .fillMaxWidth()
                .background(
                    Brush.horizontalGradient(listOf(Color(0xFFFFF5F5), Color(0xFFFEFCF5), Color(0xFFF4FBF7))),
                    RoundedCornerShape(8.dp)
                )
                .padding(16.dp)
            ){
                // Each point gets one row: a bullet, then the text. Top alignment keeps the bullet
                // on the first line when a long point wraps.
                corePoints.forEach { point ->
                Row(modifier = Modifier.padding(vertical = 4.dp), verticalAlignment = Alignment.Top) {
                    Text(
                        text = "•",
                        color = Color(0xFF333333),
                        fontSize = 13.sp,
                        modifier = Modifier.padding(end = 8.dp)
                    )
                        Text(
                            text = point,
                            color = Color(0xFF333333),
                            fontSize = 13.sp,
                            lineHeight = 20.sp
                        )
                    }
                }
            }
        }
    }
    }

// 解析风险标签的辅助函数
private fun parseRiskTags(riskText: String?): List<RiskTag> {
    // Null, empty or whitespace-only input returns no tags. Only the ASCII comma splits the text,
    // so a full-width comma keeps both parts in one tag, and two commas in a row produce a tag
    // with an empty name.
    if (riskText.isNullOrBlank()) return emptyList()

    // 按逗号分割
    return riskText.split(",").map { item ->
        val trimmed = item.trim()
        // The first matching group wins, with HIGH keywords checked before MEDIUM and MEDIUM
        // before LOW. Example: "冲刺院校偏多, 保底较好" gives "冲刺院校偏多" as HIGH and "保底较好" as LOW. "集中度偏高"
        // contains "偏高" and becomes MEDIUM, while text matching no keyword becomes NORMAL.
        val difficulty = when {
            trimmed.contains("不足") || trimmed.contains("没有") || trimmed.contains("偏多") || trimmed.contains("高风险") -> RiskType.HIGH
            trimmed.contains("一般") || trimmed.contains("偏高") || trimmed.contains("狭窄") || trimmed.contains("集中") -> RiskType.MEDIUM
            trimmed.contains("较好") || trimmed.contains("较分散") -> RiskType.LOW
            else -> RiskType.NORMAL
        }
        // The trimmed text becomes the tag's name, so spaces after commas don't show in the chips.
        RiskTag(trimmed, difficulty)
    }
}
