/*
 * Renders one numbered report section made of two cards: a score card and a preference card. The
 * score card shows region, subjects, score and rank, with analysis text over a painted glow
 * background. The preference card shows labelled analysis paragraphs. StrategyAnalysisSection is
 * the only public entry point. It passes the whole AIReportData to the score card, which needs the
 * candidate's facts, and only StrategyAnalysisData to the preference card. The glow is a DrawScope
 * extension invoked from drawBehind, so it is repainted at whatever size the card's text measures.
 * Nothing is remembered between recompositions; every value comes from the two data objects.
 */
package cn.seltalio.gaokao.AI.widget.AIReportDetail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.AI.AIReportData
import cn.seltalio.gaokao.AI.StrategyAnalysisData
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * The index defaults to 2 and is zero-padded to two digits by "%02d", so 2 shows as "02" while 12
 * stays "12"; callers that place this section elsewhere pass their own position.
 */
@Composable
fun StrategyAnalysisSection(
    reportData: AIReportData,
    strategyData: StrategyAnalysisData,
    index: Int = 2
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The number and the trailing dot are separate Text calls with identical style, so
            // both must be edited together to change the heading colour or size.
            Text(
                text = String.format("%02d", index),
                fontSize = 20.sp,
                fontWeight = FontWeight.Black,
                color = Color(0xFFFF6B35)
            )
            Text(
                text = ".",
                fontSize = 20.sp,
                fontWeight = FontWeight.Black,
                color = Color(0xFFFF6B35)
            )
            Spacer(Modifier.width(4.dp))
            Text(
                text = "志愿方案策略分析",
                fontSize = 18.sp,
                fontWeight = FontWeight.Black,
                color = Color.Black
            )
        }

        Spacer(Modifier.height(20.dp))

        // Only this card receives reportData, because the header facts (province, subjects, score,
        // rank) live there while the narrative text lives in strategyData.
        ScoreAnalysisCard(fullReport = reportData, analysis = strategyData)

        Spacer(Modifier.height(16.dp))

        PreferenceAnalysisCard(analysis = strategyData)
    }
}

@Composable
private fun ScoreAnalysisCard(
    fullReport: AIReportData,
    analysis: StrategyAnalysisData
) {
    Column {
        // 标题
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The Box is fixed at 20dp, so the image's requested 24dp is held to the Box's 20dp
            // constraints, and the 4dp rounded clip trims its corners.
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .clip(RoundedCornerShape(4.dp)),
                contentAlignment = Alignment.Center
            ) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data("file:///android_asset/AI/图标-成绩及位次分析-24.png")
                        .build(),
                    contentDescription = "偏好设置",
                    modifier = Modifier.size(24.dp)
                )
            }
            Spacer(Modifier.width(8.dp))
            Text(
                text = "成绩及位次分析",
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                color = Color.Black
            )
        }

        Spacer(Modifier.height(12.dp))

        // Weights 1, 1.5, 1 and 1 sum to 4.5, so the subjects column gets one third of the width
        // and each other column gets two ninths, leaving room for longer subject lists.
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // 地区
            Column(modifier = Modifier.weight(1f)) {
                Text("地区", fontSize = 12.sp, color = Color(0xFF999999))
                Spacer(Modifier.height(4.dp))
                Text(
                    text = fullReport.province,
                    fontSize = 14.sp,
                    color = Color.Black
                )
            }
            // 选科
            Column(modifier = Modifier.weight(1.5f)) {
                Text("选科", fontSize = 12.sp, color = Color(0xFF999999))
                Spacer(Modifier.height(4.dp))
                Text(
                    text = fullReport.subjects,
                    fontSize = 14.sp,
                    color = Color.Black
                )
            }
            // 分数
            Column(modifier = Modifier.weight(1f)) {
                Text("分数", fontSize = 12.sp, color = Color(0xFF999999))
                Spacer(Modifier.height(4.dp))
                // Score and rank are printed with their string form followed directly by the unit
                // characters, with no number formatting applied.
                Text(
                    text = "${fullReport.score}分",
                    fontSize = 14.sp,
                    color = Color.Black
                )
            }
            // 位次
            Column(modifier = Modifier.weight(1f)) {
                Text("位次", fontSize = 12.sp, color = Color(0xFF999999))
                Spacer(Modifier.height(4.dp))
                Text(
                    text = "${fullReport.rank}位",
                    fontSize = 14.sp,
                    color = Color.Black
                )
            }
        }

        Spacer(Modifier.height(16.dp))

        // 成绩及位次上分析框
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .drawBehind { drawScoreBackground() }
                .padding(12.dp)
        ) {
            // The main analysis text is always shown, even when it is empty; only the two lines
            // below are conditional.
            Text(
                text = analysis.scoreAnalysis,
                fontSize = 13.sp,
                color = Color(0xFF333333),
                lineHeight = 20.sp
            )

            // The spacer sits inside the condition, so an empty detail string leaves no 8dp gap
            // above the next text.
            if (analysis.scoreAnalysisDetail.isNotEmpty()) {
                Spacer(Modifier.height(8.dp))
                Text(
                    text = analysis.scoreAnalysisDetail,
                    fontSize = 13.sp,
                    color = Color(0xFF333333),
                    lineHeight = 20.sp
                )
            }

            if (analysis.scoreAnalysisExtra.isNotEmpty()) {
                Spacer(Modifier.height(8.dp))
                Text(
                    text = analysis.scoreAnalysisExtra,
                    fontSize = 13.sp,
                    color = Color(0xFF333333),
                    lineHeight = 20.sp
                )
            }
        }
    }
}

// 四角与中心的渐变光晕背景
private fun DrawScope.drawScoreBackground() {
    // The radius is the card's longer side, so each corner circle spans the card. For example, a
    // 300×120 card gets corner circles of radius 300 and a centre circle of 210.
    val radius = maxOf(size.width, size.height)
    // The circles are painted in order, so later ones overlay earlier ones where their translucent
    // areas meet; this first one is centred on the top-left corner.
    drawCircle(
        brush = Brush.radialGradient(
            0f to Color(0xFFFFF5F5),
            1f to Color.Transparent,
            radius = radius
        ),
        radius = radius,
        center = Offset(0f, 0f)
    )
    drawCircle(
        brush = Brush.radialGradient(
            0f to Color(0xFFF7FBF6),
            1f to Color.Transparent,
            radius = radius
        ),
        radius = radius,
        center = Offset(size.width, 0f)
    )
    drawCircle(
        brush = Brush.radialGradient(
            0f to Color(0xFFFFFAF5),
            1f to Color.Transparent,
            radius = radius
        ),
        radius = radius,
        center = Offset(0f, size.height)
    )
    drawCircle(
        brush = Brush.radialGradient(
            0f to Color(0xFFF3FBF7),
            1f to Color.Transparent,
            radius = radius
        ),
        radius = radius,
        center = Offset(size.width, size.height)
    )
    // The centre glow is drawn last, over the four corner glows, using 0.7 of the radius so it
    // stays smaller than they do.
    drawCircle(
        brush = Brush.radialGradient(
            0f to Color(0xFFFDFCF5),
            1f to Color.Transparent,
            radius = radius * 0.7f
        ),
        radius = radius * 0.7f,
        center = Offset(size.width / 2, size.height / 2)
    )
}

@Composable
private fun PreferenceAnalysisCard(
    analysis: StrategyAnalysisData
) {
    Column {
        // 标题
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .clip(RoundedCornerShape(4.dp)),
                contentAlignment = Alignment.Center
            ) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data("file:///android_asset/AI/图标-成绩及位次分析-241.png")
                        .build(),
                    contentDescription = "偏好设置",
                    modifier = Modifier.size(24.dp)
                )
            }
            Spacer(Modifier.width(8.dp))
            Text(
                text = "偏好分析",
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                color = Color.Black
            )
        }

        // The gap here is 16dp, wider than the 12dp used between items, separating the title from
        // the first entry.
        Spacer(Modifier.height(16.dp))

        // 各偏好点
        if (analysis.batchAnalysis.isNotEmpty()) {
            AnalysisTextItem("批次上：", analysis.batchAnalysis)
            Spacer(Modifier.height(12.dp))
        }

        AnalysisTextItem("地域上：", analysis.regionAnalysis)
        Spacer(Modifier.height(12.dp))

        AnalysisTextItem("院校上：", analysis.schoolAnalysis)
        Spacer(Modifier.height(12.dp))

        AnalysisTextItem("专业上：", analysis.majorAnalysis)
        Spacer(Modifier.height(12.dp))

        AnalysisTextItem("职业上：", analysis.careerAnalysis)
        Spacer(Modifier.height(12.dp))

        AnalysisTextItem("策略上：", analysis.strategyAnalysis)
        Spacer(Modifier.height(12.dp))

        // The last entry has no trailing spacer, so the card ends flush with its text and the
        // caller controls any space below.
        AnalysisTextItem("经济上：", analysis.economicAnalysis)

    }
}

/**
 * Every preference entry uses this layout of a bold grey label above body text with 20sp line
 * height, so a style change here applies to all seven.
 */
@Composable
private fun AnalysisTextItem(
    title: String,
    content: String
) {
    Column {
        Text(
            text = title,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            color = Color(0xFF666666)
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = content,
            fontSize = 13.sp,
            color = Color(0xFF333333),
            lineHeight = 20.sp
        )
    }
}
