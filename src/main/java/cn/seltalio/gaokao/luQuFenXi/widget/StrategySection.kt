/*
 * Turns a streamed, newline-separated strategy text into titled cards and shows an empty-state
 * prompt with a generate button when there is nothing to show. StrategySection re-parses the whole
 * accumulated text on each recomposition. parseStrategySections splits each line at the first
 * full-width colon '：' into a title and content. getIconAsset maps each title to a bundled asset
 * image, and StrategyItem draws one card. While streaming, a trailing line with no colon yet is
 * withheld from the sections and only flagged, so a half-written title is not shown as body text.
 */
package cn.seltalio.gaokao.luQuFenXi.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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

// --- 所有图标文件名 ---
private val allIconFiles = listOf(
    "图标-报考建议-24.png",
    "图标-志愿位置建议-24.png",
    "图标-风险提示-24.png",
    "图标-院校定位-24.png",
    "图标-就业与升学-24.png",
    "图标-资源培养-24.png",
    "图标-优势特色-24.png"
)

/**
 * Prefix for Coil image requests that load the icon files from the app's asset folder.
 */
private const val ASSET_BASE = "file:///android_asset/LuQuFenXi/AI分析/"

// --- 固定映射：标题 → 图标下标 ---
private val iconMapping = listOf(
    "报考建议" to 0,
    "志愿位置建议" to 1,
    "风险提示" to 2,
    "院校定位" to 3,
    "就业与升学" to 4,
    "资源培养" to 5,
    "优势特色" to 6
)

// --- 数据结构 ---
data class StrategySectionData(
    val title: String,
    val content: String
)

/**
 * hasPendingTitle is true only when the unterminated last line has text but no '：' yet.
 */
data class ParseResult(
    val sections: List<StrategySectionData>,
    val hasPendingTitle: Boolean
)


// --- 工具函数 ---
// 标题不在固定映射中时，按标题哈希选取一个图标
private fun getIconAsset(title: String): String {
    // A known title uses its fixed index, for example "院校定位" gives index 3 and so the 院校定位 icon
    // file.
    for (entry in iconMapping) {
        if (title == entry.first) return "$ASSET_BASE${allIconFiles[entry.second]}"
    }
    // Titles with no fixed entry pick an icon by hash modulo the 7 file names, so the same title
    // maps to the same icon each time.
    val hash = Math.abs(title.hashCode())
    return "$ASSET_BASE${allIconFiles[hash % allIconFiles.size]}"
}

/**
 * 判断流式文本的最后一部分是否正在输出中。
 * 如果文本不以 \n 结尾，说明最后一部分还在输出。
 */
private fun isLastSectionStreaming(streamContent: String): Boolean {
    // True for text still waiting on its final newline, for example "报考建议：冲" but not "报考建议：冲\n" or
    // "".
    return !streamContent.endsWith("\n") && streamContent.isNotEmpty()
}

/**
 * 增量解析：将累积的 streamContent 拆分为已完成的 sections + 可能的待输出标题。
 *
 * 核心规则：未完成的最后一行若已出现 '：'，按标题与内容加入 sections；
 * 若只有文字而无 '：'（半标题状态），不加入 sections，只标记 hasPendingTitle。
 */
private fun parseStrategySections(streamContent: String): ParseResult {
    if (streamContent.isEmpty()) return ParseResult(emptyList(), false)

    // Text ending in "\n" splits into an empty last element, which the completed-line loop skips
    // as blank.
    val rawLines = streamContent.split("\n")
    val sections = mutableListOf<StrategySectionData>()
    // 只有最后一行未完成且处于半标题状态（有文字但无'：'）才标记 pending
    var hasPendingTitle = false

    // 已完成的行（以 \n 结尾，所以最后一行是空字符串）
    val completedCount = if (streamContent.endsWith("\n")) rawLines.size else rawLines.size - 1
    // Example: "报考建议：冲一冲\n风险" gives a completedCount of 1, so only "报考建议：冲一冲" is parsed here and
    // "风险" is handled below as the pending line.
    for (i in 0 until completedCount) {
        val line = rawLines[i].trim()
        if (line.isEmpty()) continue

        // Only the full-width colon splits a line, and only at its first occurrence; an ASCII ':'
        // leaves the whole line as content.
        val colonIdx = line.indexOf('：')
        if (colonIdx >= 0) {
            sections.add(StrategySectionData(
                title = line.substring(0, colonIdx).trim(),
                content = line.substring(colonIdx + 1).trim()
            ))
        } else {
            // A finished line without a colon becomes a title-less section, which StrategyItem
            // shows as plain text with no header row or icon.
            sections.add(StrategySectionData(title = "", content = line))
        }
    }

    // 最后一行（未完成）
    if (completedCount < rawLines.size) {
        // This branch runs only when the text does not end in "\n", so the last element is the
        // line still being written.
        val pendingLine = rawLines.last().trim()
        if (pendingLine.isNotEmpty()) {
            val colonIdx = pendingLine.indexOf('：')
            // Once '：' arrives, the partial line is shown at once as a card whose content can
            // still grow on later calls.
            if (colonIdx >= 0) {
                // 已出现'：'，按标题与内容加入
                sections.add(StrategySectionData(
                    title = pendingLine.partLineTitle(colonIdx),
                    content = pendingLine.partLineContent(colonIdx)
                ))
            } else {
                // 半标题状态：有文字但无'：'
                hasPendingTitle = true
            }
        } else {
            // 最后一行只有空白：补一个空的占位项
            if (sections.isNotEmpty()) {
                // A trailing whitespace-only line, as in "a：b\n  ", adds an empty entry after
                // existing sections. An empty list stays empty.
                sections.add(StrategySectionData("", ""))
            }
        }
    }

    return ParseResult(sections, hasPendingTitle)
}

/**
 * These two helpers split the same way as the completed-line loop.
 */
private fun String.partLineTitle(colonIdx: Int) = substring(0, colonIdx).trim()
private fun String.partLineContent(colonIdx: Int) = substring(colonIdx + 1).trim()

// --- Section 卡片组件 ---
@Composable
private fun StrategyItem(
    iconUrl: String,
    title: String,
    content: String,
    isStreaming: Boolean = false,
    streamText: String = ""
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 标题行（有标题时显示）
        if (title.isNotEmpty()) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The placeholder item passes an empty URL, so no image request is made for it.
                if (iconUrl.isNotEmpty()) {
                    Image(
                        painter = rememberAsyncImagePainter(
                            ImageRequest.Builder(LocalContext.current).data(iconUrl).build()
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        contentScale = ContentScale.Fit
                    )
                }
                // This gap stays even without an icon, so the title keeps a 4dp left offset.
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = title,
                    color = Color(0xFF333333),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // This gap sits under the header only, so title-less items start straight with their
            // text.
            Spacer(modifier = Modifier.height(8.dp))
        }

        // 内容文字：没有内容时显示 streamText
        val displayContent = if (content.isNotEmpty()) content else streamText
        // An empty displayContent still emits a Text node, so placeholder items take up a line of
        // height.
        Text(
            text = displayContent,
            color = Color(0xFF666666),
            fontSize = 13.sp,
            lineHeight = 20.sp
        )
    }
}

// --- 主组件 ---
@Composable
fun StrategySection(
    streamContent: String,
    isStreaming: Boolean,
    /* 是否为专业组：true=专业组，false=院校 */
    expertGroup: Boolean = true,
    /*点击生成按钮时触发*/
    generateDateTime: (() -> Unit)? = null
    ) {
    // When not streaming, a missing final newline is added, so the last line is treated as
    // finished. For example, a final "风险" becomes a content-only section instead of setting
    // hasPendingTitle.
    val result = parseStrategySections(
        if (isStreaming || streamContent.endsWith("\n")) streamContent else streamContent + "\n"
    )
    val parsedSections = result.sections
    val hasPendingTitle = result.hasPendingTitle
    // 流式输出中、不处于半标题状态且最后一段尚未结束时，最后一项按流式显示
    val isLastSectionStreaming = isStreaming && !hasPendingTitle && isLastSectionStreaming(streamContent)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 2.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 头部
        val title = if (expertGroup) {
            "核心填报策略·专业组"
        } else {
            "核心填报策略·院校"
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The header text follows expertGroup: the 专业组 variant when true and the 院校 variant
            // when false.
            Text(
                text = title,
                color = Color(0xFF333333),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            // "AI正在思考中" + 旋转菊花（流式状态可见）
            if (isStreaming) {
                Spacer(modifier = Modifier.weight(1f))
                // The spinner and label appear only while isStreaming is true and disappear when
                // the stream ends.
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
        // The empty state shows only when nothing parsed and no stream is running. While streaming
        // with no sections yet, the else branch draws nothing except a possible placeholder.
        if (parsedSections.isEmpty() && !isStreaming){
           Text(
               text = "AI将结合你的位次、该专业组近年录取位次、风险等级和录取波动，生成更具体的填报建议。",
               color = Color(0xFF666666), fontSize = 14.sp
           )
            Spacer(modifier = Modifier.height(16.dp))
            val buttonBackground = Brush.horizontalGradient(listOf(Color(0xFFFFF6EE), Color(0xFFFFF2F2)))
            val buttonTextBrush = Brush.horizontalGradient(listOf(Color(0xFFFF8800), Color(0xFFFF4C45)))
            // 生成内容按钮
            Button(
                shape = RoundedCornerShape(8.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .background(buttonBackground, RoundedCornerShape(8.dp)),
                onClick = {generateDateTime?.invoke()},
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    contentColor = Color.Transparent
                )
            ) {
                Text(
                    text = "生成核心填报策略",
                    style = TextStyle(brush = buttonTextBrush, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = "预计需要5-10秒，生成后可在本页面查看。",
                color = Color(0xFF999999), fontSize = 12.sp
            )
        }else{
            // Icons are looked up for every section, including title-less ones, but StrategyItem
            // only draws the icon inside the title row.
            parsedSections.forEachIndexed { index, section ->
                StrategyItem(
                    iconUrl = getIconAsset(section.title),
                    title = section.title,
                    content = section.content,
                    isStreaming = isLastSectionStreaming && index == parsedSections.size - 1,
                    streamText = ""
                )
                // section 之间间隔
                if (index < parsedSections.size - 1) {
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
            // 流式输出中且最后一行处于半标题状态时，追加一个空的占位项
            if (isStreaming && hasPendingTitle) {
                Spacer(modifier = Modifier.height(16.dp))
                StrategyItem(
                    iconUrl = "",
                    title = "",
                    content = "",
                    isStreaming = true,
                    streamText = ""
                )
            }
        }

    }
}
