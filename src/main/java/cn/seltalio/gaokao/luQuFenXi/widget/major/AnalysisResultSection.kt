/*
 * Renders an analysis result panel with an optional title, a wrapping row of tag chips and up to
 * three grey paragraphs. One rate string is parsed to a whole percent, and RateColorUtil turns it
 * into a text color and a background color. The text color is used for the title and every tag,
 * and the background color is shared by every tag. Tags come from rateLabel, rateNum and the
 * labels list, and LabelTag draws each one as a padded rounded chip.
 */
package cn.seltalio.gaokao.luQuFenXi.widget.major

import cn.seltalio.gaokao.xinMoNiTianBao.widget.RateColorUtil
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 分析结果统一区域
 *
 * 结构：
 *   1. 标题（大字，颜色随百分率变化）
 *   2. 标签行（背景色+文字颜色：根据百分率动态变化）
 *   3. 分析理由文字（灰色）
 *   4. 分析情况文字（灰色）
 *   5. 建议文字（灰色）
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AnalysisResultSection(
    title: String?,
    rateLabel: String?,             // 标签行首个标签
    rateNum: String?,               // 标签行第二个标签
    labels: List<String>?,          // 分析标签列表
    reason: String?,                // 分析理由
    situation: String?,             // 分析情况
    suggestion: String?,            // 建议
    rateNumValue: String?           // 百分率数值，用于动态变色
) {
    // 根据百分率数值计算颜色
    val ratePercent = rateNumValue?.toFloatOrNull()?.toInt() ?: 0
    // Parsing truncates toward zero, so "72.9" gives 72, and a null or unparseable value gives 0.
    val rateColor = RateColorUtil.getRateColor(ratePercent)
    // The background lookup takes a string, so the truncated integer is turned back into text:
    // "72.9" arrives as "72".
    val tagBgColor = RateColorUtil.getRateBgColor(ratePercent.toString())

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RectangleShape)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // ── 标题（可选）──
        if (title != null) {
            Text(
                text = title,
                color = rateColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // This gap is added even without a title, so the tags or text always start 12dp below the
        // top.
        androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(12.dp))

        // ── 标签行：仅保留非空文字 ──
        val safeRateLabel = rateLabel?.takeIf { it.isNotEmpty() }
        val safeRateNum = rateNum?.takeIf { it.isNotEmpty() }
        val safeLabels = labels?.filter { it.isNotEmpty() }
        // The row and its trailing 12dp gap appear only if at least one tag survives the
        // empty-string filter. A labels list holding only empty strings counts as no tags.
        if (safeRateLabel != null || safeRateNum != null || !safeLabels.isNullOrEmpty()) {
            // FlowRow wraps the chips onto further lines when they exceed the panel width.
            FlowRow {
                if (safeRateLabel != null) {
                    LabelTag(safeRateLabel, tagBgColor, rateColor)
                }
                if (safeRateNum != null) {
                    // A gap goes before rateNum only when rateLabel was drawn in front of it.
                    if (safeRateLabel != null) {
                        androidx.compose.foundation.layout.Spacer(modifier = Modifier.width(8.dp))
                    }
                    LabelTag(safeRateNum, tagBgColor, rateColor)
                }
                if (safeLabels != null) {
                    for (label in safeLabels) {
                        // Each list label gets a leading 8dp gap only when rateLabel or rateNum
                        // was drawn. With neither, the list labels are placed with no gap between
                        // them.
                        if (safeRateLabel != null || safeRateNum != null) {
                            androidx.compose.foundation.layout.Spacer(modifier = Modifier.width(8.dp))
                        }
                        LabelTag(label, tagBgColor, rateColor)
                    }
                }
            }
            androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(12.dp))
        }

        // ── 分析理由 ──
        if (reason != null) {
            // Only null hides a paragraph. An empty string still produces an empty Text and its
            // 8dp gap, unlike the tags, which drop empty strings.
            Text(
                text = reason,
                color = Color(0xFF666666),
                fontSize = 14.sp,
                lineHeight = 22.sp
            )
            androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(8.dp))
        }

        // ── 分析情况 ──
        if (situation != null) {
            Text(
                text = situation,
                color = Color(0xFF666666),
                fontSize = 14.sp,
                lineHeight = 22.sp
            )
            androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(8.dp))
        }

        // ── 建议 ──
        if (suggestion != null) {
            // Suggestion is the last item, so no spacer follows it.
            Text(
                text = suggestion,
                color = Color(0xFF666666),
                fontSize = 14.sp,
                lineHeight = 22.sp
            )
        }
    }
}

/**
 * 单个标签（背景色+文字）
 */
@Composable
private fun LabelTag(text: String, bgColor: Color, fgColor: Color) {
    // The background is applied before the padding, so the colored rounded area takes in the 12dp
    // by 6dp padding around the text.
    Box(
        modifier = Modifier
            .background(bgColor, RoundedCornerShape(4.dp))
            .padding(horizontal = 12.dp, vertical = 6.dp)
    ) {
        Text(
            text = text,
            color = fgColor,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
