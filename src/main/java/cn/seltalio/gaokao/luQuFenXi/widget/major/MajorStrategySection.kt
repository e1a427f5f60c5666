/*
 * Renders the core application-strategy block for a major from AI text that may still be arriving
 * in a stream. The text is split into lines, and each line becomes a section: its title is the
 * part before the first full-width colon and its body is the rest. A final line with no trailing
 * newline is treated as incomplete. The composable uses the parse result and the streaming flag to
 * choose between an empty-state prompt with a generate button and a list of StrategyItem rows.
 * Each row gets an icon looked up by its title from bundled assets, and while streaming, a header
 * spinner and the last item or a blank placeholder stand for text still coming.
 */
package cn.seltalio.gaokao.luQuFenXi.widget.major

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import kotlin.math.abs

// 图标资源路径
private const val ASSET_BASE = "file:///android_asset/LuQuFenXi/专业分析/"

// 所有图标文件名
private val allIconFiles = listOf(
    "图标-专业志愿位置建议-24.png",
    "图标-取舍建议-24.png",
    "图标-风险提示-24.png"
)

// 关键词到图标索引的映射
private val iconMapping = listOf(
    "专业志愿位置建议" to 0,
    "取舍建议" to 1,
    "风险提示" to 2
)

/**
 * 结构化核心填报策略组件
 */
@Composable
fun MajorStrategySection(
    /** AI生成的流式核心填报策略总内容 */
    streamContent: String,
    /** AI内容是否正在流式获取中 */
    isStreaming: Boolean,
    /** 空态生成按钮的点击回调 */
    onClick: (() -> Unit)? = null
) {
    // Once streaming has stopped, a newline is appended so the parser treats the final line as
    // complete rather than partial; e.g. a finished "风险提示：稳妥" becomes one full section instead of
    // a pending tail.
    val parseResult = parseStrategySections(
        if (isStreaming || streamContent.endsWith("\n")) streamContent else streamContent + "\n"
    )
    val sections = parseResult.sections
    val hasPendingTitle = parseResult.hasPendingTitle
    // The last section is flagged only while streaming, when the tail is not a bare title and the
    // raw text does not end in a newline, meaning its content line is still growing.
    val isLastSectionStreaming = isStreaming && !hasPendingTitle && isLastSectionStreaming(streamContent)

    Column(modifier = Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 16.dp)) {
        // 标题头
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = "核心填报策略·专业", color = Color(0xFF333333), fontSize = 16.sp, fontWeight = FontWeight.Bold)
            if (isStreaming) {
                // The weighted spacer pushes the spinner and its label to the right edge of the
                // header row.
                Spacer(modifier = Modifier.weight(1f))
                CircularProgressIndicator(
                    modifier = Modifier.size(14.dp),
                    color = Color(0xFFFF3830),
                    strokeWidth = 2.dp
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = "AI正在思考中",
                    fontSize = 13.sp,
                    style = TextStyle(
                        brush = Brush.horizontalGradient(listOf(Color(0xFFFF8800), Color(0xFFFF4C45)))
                    )
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))

        // The empty-state prompt appears only when nothing has parsed and no stream is running; a
        // stream with no sections yet shows just the header and spinner.
        if (sections.isEmpty() && !isStreaming) {
            // 空态引导内容
            Text(text = "AI将结合你的位次、该专业近年录取位次、风险等级和录取波动，生成更具体的填报建议。", color = Color(0xFF666666), fontSize = 14.sp)
            Spacer(modifier = Modifier.height(16.dp))
            val buttonBackground = Brush.horizontalGradient(listOf(Color(0xFFFFF6EE), Color(0xFFFFF2F2)))
            val buttonTextBrush = Brush.horizontalGradient(listOf(Color(0xFFFF8800), Color(0xFFFF4C45)))
            // The gradient is drawn by the background modifier, so the container and content
            // colors are transparent to let it show through, and the label takes its color from
            // its own brush; with a null onClick the tap does nothing.
            Button(
                onClick = { onClick?.invoke() },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .background(brush = buttonBackground, shape = RoundedCornerShape(8.dp)),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    contentColor = Color.Transparent
                )
            ) {
                Text(
                    text = "生成核心填报策略",
                    style = TextStyle(brush = buttonTextBrush, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            Text(text = "预计需要5-10秒，生成后可在本页面查看。", color = Color(0xFF999999), fontSize = 12.sp)
        } else {
            sections.forEachIndexed { index, section ->
                val isLastSection = isLastSectionStreaming && index == sections.size - 1
                StrategyItem(
                    icon = getIconAsset(section.title),
                    title = section.title,
                    content = section.content,
                    isStreaming = isLastSection,
                    fallbackText = ""
                )
                // Spacing goes only between items, never after the last one.
                if (index < sections.size - 1) {
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
            // AI正在流式输出：最后一个标题刚到达，内容行还没开始
            if (isStreaming && hasPendingTitle) {
                Spacer(modifier = Modifier.height(16.dp))
                // Placeholder for a tail line that has arrived without a colon yet; with an empty
                // title no header row is drawn, only an empty text.
                StrategyItem(icon = "", title = "", content = "", isStreaming = true, fallbackText = "")
            }
        }
    }
}

/**
 * 单个核心填报策略组件：带结构化标题行
 */
@Composable
private fun StrategyItem(
    icon: String,
    title: String,
    content: String,
    isStreaming: Boolean = false,
    fallbackText: String = ""
) {
    Column {
        // Sections parsed from lines without a colon have no title, so they skip the icon row and
        // show only body text.
        if (title.isNotEmpty()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (icon.isNotEmpty()) {
                    Image(
                        painter = rememberAsyncImagePainter(
                            ImageRequest.Builder(LocalContext.current).data(icon).build()
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        contentScale = ContentScale.Fit
                    )
                }
                Spacer(modifier = Modifier.width(4.dp))
                Text(text = title, color = Color(0xFF333333), fontSize = 14.sp, fontWeight = FontWeight.Bold)
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
        // fallbackText is shown only when content is empty.
        val displayText = if (content.isNotEmpty()) content else fallbackText
        Text(text = displayText, color = Color(0xFF666666), fontSize = 13.sp, lineHeight = 20.sp)
    }
}

/**
 * 根据标题匹配图标资源，完全匹配优先，无匹配时按哈希取余兜底
 */
private fun getIconAsset(title: String): String {
    // A title that exactly equals one of the three known keys gets its own icon; any other title
    // falls back to its hashCode modulo the icon count, so the same title always maps to the same
    // file.
    for ((key, index) in iconMapping) {
        if (title == key) {
            return "$ASSET_BASE${allIconFiles[index]}"
        }
    }
    val index = abs(title.hashCode()) % allIconFiles.size
    return "$ASSET_BASE${allIconFiles[index]}"
}

/**
 * 判断最后一个结构化模块是否正在被AI流式输出
 */
private fun isLastSectionStreaming(content: String): Boolean {
    // Empty text never counts as streaming, even if the caller's flag is on.
    return !content.endsWith("\n") && content.isNotEmpty()
}

/**
 * 解析结果：结构化模块列表，以及末行是否为尚无内容的标题
 */
private data class ParseResult(
    val sections: List<StrategySectionData>,
    val hasPendingTitle: Boolean
)

/**
 * 将核心填报策略总内容解析为结构化模块列表
 */
private fun parseStrategySections(content: String): ParseResult {
    /**
     * Empty input yields no sections and no pending title.
     */
    if (content.isEmpty()) return ParseResult(emptyList(), false)
    val lines = content.split("\n")
    val sections = mutableListOf<StrategySectionData>()
    var hasPendingTitle = false
    /**
     * When the text ends in "\n", split leaves a trailing empty element, so every element is
     * looped over and the blank one skipped; otherwise the final element is held back as the
     * partial line. E.g. "A：x\nB" splits into two elements, lastLineIndex is 1, and only "A：x" is
     * parsed in the loop.
     */
    val lastLineIndex = if (content.endsWith("\n")) lines.size else lines.size - 1
    for (i in 0 until lastLineIndex) {
        val line = lines[i].trim()
        if (line.isEmpty()) continue
        // Only the full-width colon "：" splits title from content; a line with an ASCII colon
        // stays whole as untitled content.
        val colonIndex = line.indexOf("：")
        if (colonIndex >= 0) {
            sections.add(StrategySectionData(line.substring(0, colonIndex).trim(), line.substring(colonIndex + 1).trim()))
        } else {
            sections.add(StrategySectionData("", line))
        }
    }
    /**
     * The held-back partial line becomes a section if it already has a colon, since only its
     * content can still grow; without a colon it is assumed to be a title in progress and only
     * sets hasPendingTitle.
     */
    if (lastLineIndex < lines.size) {
        val line = lines.last().trim()
        if (line.isNotEmpty()) {
            val colonIndex = line.indexOf("：")
            if (colonIndex >= 0) {
                sections.add(StrategySectionData(partLineTitle(line, colonIndex), partLineContent(line, colonIndex)))
            } else {
                hasPendingTitle = true
            }
        } else if (sections.isNotEmpty()) {
            // A whitespace-only tail after existing sections adds an empty section, which then
            // becomes the item marked as streaming.
            sections.add(StrategySectionData("", ""))
        }
    }
    return ParseResult(sections, hasPendingTitle)
}

/**
 * Same split as in the loop: the text after the first full-width colon, trimmed.
 */
private fun partLineContent(line: String, colonIndex: Int): String {
    return line.substring(colonIndex + 1).trim()
}

/**
 * The text before the first full-width colon, trimmed.
 */
private fun partLineTitle(line: String, colonIndex: Int): String {
    return line.substring(0, colonIndex).trim()
}
