/*
 * Renders a rank difference and a score difference as one row of coloured Text pieces: a green "多"
 * label or a red "差"/"少" label, then the number with its unit. RankDiffText decides which halves
 * exist. It shows a grey "-/-" when neither does; otherwise it hands each half to RankDiffPart
 * with unit "位" or "分" and puts a "/" between them. RankDiffPart uses the explicit kind label when
 * one is given. Otherwise it infers the label from a leading sign, an embedded label character or
 * a bare number.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Emits its Texts straight into the caller's scope, so it only lays out correctly inside a
 * container such as the Row in RankDiffText.
 */
@Composable
private fun RankDiffPart(value: String, kind: String?, unit: String, fontSize: TextUnit, color: Color) {
    val plusColor = Color(0xFF4CAF50) // 多 - 绿色
    val minusColor = Color(0xFFFF3830) // 差/少 - 红色
    val plainColor = color // 普通值与分隔 "/" 使用外部传入的颜色

    when (kind) {
        "多" -> {
            Text(text = "多", color = plusColor, fontSize = fontSize)
            Text(text = "$value$unit", color = plainColor, fontSize = fontSize)
        }
        "差", "少" -> {
            Text(text = kind, color = minusColor, fontSize = fontSize)
            Text(text = "$value$unit", color = plainColor, fontSize = fontSize)
        }
        null -> {
            // Fallback: 解析不带标签的格式
            val text = value
            // The checks run in order and the first match wins: leading "-", leading "+", then
            // "多", "差", "少" anywhere. For example, "-120" gives a red "差" and then "120位".
            when {
                text.startsWith("-") -> {
                    Text(text = "差", color = minusColor, fontSize = fontSize)
                    val nums = text.substring(1)
                    // The number is skipped when nothing follows the sign, so a bare unit never
                    // appears on its own.
                    if (nums.isNotEmpty()) Text(text = "$nums$unit", color = plainColor, fontSize = fontSize)
                }
                text.startsWith("+") -> {
                    Text(text = "多", color = plusColor, fontSize = fontSize)
                    val nums = text.substring(1)
                    if (nums.isNotEmpty()) Text(text = "$nums$unit", color = plainColor, fontSize = fontSize)
                }
                // Any text before the label is kept in the plain colour. removeSuffix stops the
                // unit from doubling. For example, "12多30分" with unit "分" gives "12", a green "多"
                // and "30分". A string holding both "多" and "差" takes this branch because it is
                // checked first.
                text.contains("多") -> {
                    val idx = text.indexOf("多")
                    val before = if (idx > 0) text.substring(0, idx) else ""
                    if (before.isNotEmpty()) Text(text = before, color = plainColor, fontSize = fontSize)
                    Text(text = "多", color = plusColor, fontSize = fontSize)
                    val nums = text.substring(idx + 1).removeSuffix(unit)
                    if (nums.isNotEmpty()) Text(text = "$nums$unit", color = plainColor, fontSize = fontSize)
                }
                text.contains("差") -> {
                    val idx = text.indexOf("差")
                    val before = if (idx > 0) text.substring(0, idx) else ""
                    if (before.isNotEmpty()) Text(text = before, color = plainColor, fontSize = fontSize)
                    Text(text = "差", color = minusColor, fontSize = fontSize)
                    val nums = text.substring(idx + 1).removeSuffix(unit)
                    if (nums.isNotEmpty()) Text(text = "$nums$unit", color = plainColor, fontSize = fontSize)
                }
                text.contains("少") -> {
                    val idx = text.indexOf("少")
                    val before = if (idx > 0) text.substring(0, idx) else ""
                    if (before.isNotEmpty()) Text(text = before, color = plainColor, fontSize = fontSize)
                    Text(text = "少", color = minusColor, fontSize = fontSize)
                    val nums = text.substring(idx + 1).removeSuffix(unit)
                    if (nums.isNotEmpty()) Text(text = "$nums$unit", color = plainColor, fontSize = fontSize)
                }
                else -> {
                    // Unlabelled numbers are treated as a gain. For example, "1,200" gives "多" and
                    // then "1,200位". Any other text is shown unchanged.
                    val isNumericLike = text.all { it.isDigit() || it == ',' || it == '.' }
                    if (isNumericLike) {
                        Text(text = "多", color = plusColor, fontSize = fontSize)
                        Text(text = "$text$unit", color = plainColor, fontSize = fontSize)
                    } else {
                        Text(text = text, color = plainColor, fontSize = fontSize)
                    }
                }
            }
        }
        else -> {
            // An unrecognised non-null kind gets no label, only the value and unit in the plain
            // colour.
            Text(text = value + unit, color = plainColor, fontSize = fontSize)
        }
    }
}

@Composable
fun RankDiffText(
    diffRank: String,
    diffScore: String,
    diffRankType: String? = null,
    diffType: String? = null,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 12.sp,
    color: Color = Color.Black,
) {
    // An empty string or a lone "-" counts as no data for that half.
    val hasRank = diffRank.isNotEmpty() && diffRank != "-"
    val hasScore = diffScore.isNotEmpty() && diffScore != "-"

    if (!hasRank && !hasScore) {
        Text(text = "-/-", modifier = modifier, color = Color(0xFF999999), fontSize = fontSize)
        return
    }

    Row(modifier = modifier) {
        if (hasRank) {
            RankDiffPart(diffRank, diffRankType, "位", fontSize, color)
        }
        // The slash appears only when both halves are shown, so a lone half has no separator.
        if (hasRank && hasScore) {
            Text(text = "/", color = color, fontSize = fontSize)
        }
        if (hasScore) {
            RankDiffPart(diffScore, diffType, "分", fontSize, color)
        }
    }
}
