/*
 * Lists the three risk tiers, each carrying its label, sub-label, foreground and background
 * colours and tag image path, so UI code takes all of a tier's styling from one constant.
 */
package cn.seltalio.gaokao.widget.hotSchool

import androidx.compose.ui.graphics.Color

/**
 * Risk tiers from highest to lowest risk; bgColor is the lighter tint of color.
 */
enum class RiskType(
    val label: String,
    val subLabel: String,
    val color: Color,
    val bgColor: Color,
    val imagePath: String
) {
    CHONG("冲", "较高风险", Color(0xFFFF4D4F), Color(0xFFFFE6E6), "MoNiTianBao/标签-冲.png"),
    WEN("稳", "中等风险", Color(0xFF1890FF), Color(0xFFE6F7FF), "MoNiTianBao/标签-稳.png"),
    BAO("保", "较低风险", Color(0xFF52C41A), Color(0xFFF6FFED), "MoNiTianBao/标签-保.png")
}
