/*
 * Maps a drop-rate percentage to a tier colour, background tint or label. The tiers are: 0 or less
 * is unknown, 1 is 难, 2–33 is 冲, 34–79 is 稳 and 80 or more is 保. String inputs drop "%" and must
 * parse as a whole Int. getPurityColor maps purity labels onto the same palette.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget

import androidx.compose.ui.graphics.Color

/**
 * 落点率颜色工具类，统一管理落点率颜色逻辑
 */
object RateColorUtil {
    // 普通颜色
    fun getRateColor(rate: String): Color {
        // For example, "45%" parses to 45 and gives COLOR_WEN. "12.5%" fails toIntOrNull and gives
        // the grey unknown colour.
        val pct = rate.replace("%", "").toIntOrNull() ?: return COLOR_UNKNOWN
        return when {
            pct <= 0 -> COLOR_UNKNOWN
            pct == 1 -> COLOR_NAN
            pct <= 33 -> COLOR_CHONG
            pct <= 79 -> COLOR_WEN
            else -> COLOR_BAO
        }
    }

    /**
     * Uses the same thresholds as the String overload, so both must be changed together to stay in
     * step.
     */
    fun getRateColor(percent: Int): Color {
        return when {
            percent <= 0 -> COLOR_UNKNOWN
            percent == 1 -> COLOR_NAN
            percent <= 33 -> COLOR_CHONG
            percent <= 79 -> COLOR_WEN
            else -> COLOR_BAO
        }
    }

    /**
     * A null or unlisted purity label falls back to grey.
     */
    fun getPurityColor(purity: String?): Color {
        return when (purity) {
            "低纯净" -> COLOR_CHONG
            "中纯净" -> Color(0xFF8B6914)
            "较高纯净" -> Color(0xFFA8E6CF)
            "高纯净" -> COLOR_BAO
            else -> COLOR_UNKNOWN
        }
    }

    fun getRateBgColor(rate: String): Color {
        val pct = rate.replace("%", "").toIntOrNull() ?: return BG_COLOR_UNKNOWN
        return when {
            pct <= 0 -> BG_COLOR_UNKNOWN
            // There is no separate 难 background, so 1% shares the 冲 tint.
            pct == 1 -> BG_COLOR_CHONG
            pct <= 33 -> BG_COLOR_CHONG
            pct <= 79 -> BG_COLOR_WEN
            else -> BG_COLOR_BAO
        }
    }

    fun getRateType(rate: String): String {
        val pct = rate.replace("%", "").toIntOrNull() ?: return "-"
        return when {
            // Unlike the colour methods, zero and negative values are labelled "难" here; only
            // input that fails to parse gives "-".
            pct <= 1 -> "难"
            pct <= 33 -> "冲"
            pct <= 79 -> "稳"
            else -> "保"
        }
    }

    /**
     * Text colours for each tier. COLOR_CHONG and COLOR_BAO are also reused for the low and high
     * purity labels.
     */
    val COLOR_NAN = Color(0xFFFF6666)// 难 - 红色
    val COLOR_CHONG = Color(0xFFFF3830) // 冲 - 橙红色
    val COLOR_WEN = Color(0xFF217CCC)  // 稳 - 蓝色
    val COLOR_BAO = Color(0xFF16B565) // 保 - 绿色
    val COLOR_UNKNOWN = Color(0xFF999999)

    val BG_COLOR_CHONG = Color(0xFFFFF5F5)
    val BG_COLOR_WEN = Color(0xFFE3F2FD)
    val BG_COLOR_BAO = Color(0xFFE8F5E9)
    val BG_COLOR_UNKNOWN = Color(0xFFF5F5F5)
}
