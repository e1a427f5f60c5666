/*
 * Shows a plan remark detail page: it fetches an HTML body for `Id` through
 * `SchoolManager.getPlanRemarkDetail`, keeps it as a string in Compose state, and turns it into an
 * ordered list of `ContentBlock` items with `parseHtmlContent`. The page draws a header bar with a
 * back icon, then the passed `name` and `createTime`, a divider, and the blocks in order.
 * `parseHtmlContent` splits the HTML on `<img>` tags and interleaves the text parts with the
 * images, so the original reading order is kept.
 */
package cn.seltalio.gaokao.School_detals

import android.text.Html
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import cn.seltalio.gaokao.backToLastPage
import cn.seltalio.gaokao.network.managers.SchoolManager
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.launch

/**
 * 计划详情页面组件
 *
 * @param navController 导航控制器
 *
 * */
@Composable
fun Sc_planRemarkPage(
    navController: NavController,
    Id: String = "",
    name: String ,
    createTime :String
) {
    // Holds the raw HTML body, not a heading; it stays empty until the fetch finishes, so no
    // blocks are shown before then.
    var title by remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()

    // Keyed on `Id`, so the fetch runs again only when the id changes; a null `result.result`
    // becomes an empty string and the page shows no body.
    LaunchedEffect(Id) {
        scope.launch {
            val result = SchoolManager.getPlanRemarkDetail(Id)
            title = result.result?.toString() ?: ""
        }
    }

    val context = LocalContext.current

    // Parsing runs again only when `title` changes, and an empty body skips `Html.fromHtml`
    // entirely.
    val contentBlocks = remember(title) {
        if (title.isEmpty()) {
            emptyList()
        } else {
            parseHtmlContent(title)
        }
    }

    Column(
        modifier = Modifier
            .padding(top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
            .fillMaxSize()
            .background(Color.White)
    ) {
        Box(
            modifier = Modifier
                .height(44.dp)
                .fillMaxWidth()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The back icon loads from the app assets and has no click ripple; `context` is
                // cast with `as?`, so a non-`ComponentActivity` context passes null to
                // `backToLastPage`.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data("file:///android_asset/sc_detal/图标-返回-24-线-黑.png").build(),
                    contentDescription = "返回", modifier = Modifier
                        .padding(start = 12.dp)
                        .height(24.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { navController.backToLastPage(context as? ComponentActivity) },
                        ),
                )
                Spacer(Modifier.weight(1f))
                Text("章程详情", fontSize = 17.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.weight(1f))
                // 占位，使标题居中
                Box(
                    modifier = Modifier
                        .padding(end = 36.dp)
                        .height(24.dp)
                )
            }
        }
        Column(
            modifier = Modifier
                .padding(20.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Text(name, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            Text(
                "发布日期：" + createTime, modifier = Modifier
                    .padding(top = 5.dp),
                color = Color(0xFF999999),
                fontSize = 14.sp
            )
            // 分隔线
            Box(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .height(1.dp)
                    .background(Color.LightGray)
            )
            Column(modifier = Modifier.fillMaxWidth()) {
                // Each text block gets 20dp of top padding and 24sp line height, while each image
                // is full width and scaled to that width.
                contentBlocks.forEach {
                    if (it is ContentBlock.Text) {
                        Text(
                            text = it.content,
                            fontSize = 16.sp,
                            modifier = Modifier.padding(top = 20.dp),
                            lineHeight = 24.sp,
                        )
                    } else if (it is ContentBlock.Image) {
                        Box(
                            modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 10.dp)) {
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data(it.url).build(),
                                contentDescription = it.altText, modifier = Modifier
                                    .fillMaxWidth(),
                                contentScale = ContentScale.FillWidth
                            )
                        }
                    }
                }

            }
        }

    }


}

// 解析HTML内容，提取文本和图片
fun parseHtmlContent(html: String): List<ContentBlock> {
    val result = mutableListOf<ContentBlock>()
    val imgRegex = "<img[^>]*>".toRegex()

    // 分割HTML内容，提取图片标签和文本
    val parts = html.split(imgRegex)
    // `findAll` returns the tags in the same order that `split` cut on, so with n tags there are
    // n+1 parts and part i comes right before image i. For example, "a<img src='x'>b" gives parts
    // ["a","b"] and one match, which produce Text a, Image x, Text b.
    val imgMatches = imgRegex.findAll(html).toList()

    // 处理文本部分（已移除多余的HTML换行符）
    for (i in parts.indices) {
        // Blank parts add no text block, but the loop still reaches the image check below for that
        // index.
        if (parts[i].isNotBlank()) {
            // `fromHtml` removes the remaining markup and decodes entities, and `trim` drops the
            // leading and trailing newlines that block tags leave behind.
            val plainText= Html.fromHtml(parts[i], Html.FROM_HTML_MODE_LEGACY).toString().trim()
            
            // 合并：将多个连续换行替换为单个 \n
            val pattern = java.util.regex.Pattern.compile("\\n{2,}")
            // Collapses each run of two or more newlines into one, so "a\n\n\nb" becomes "a\nb".
            val matcher = pattern.matcher(plainText)
            val compressedText = matcher.replaceAll("\n")

            // A part can contain only tags, so it is non-blank as HTML but empty once converted to
            // text.
            if (compressedText.isNotEmpty()) {
                result.add(ContentBlock.Text(compressedText))
            }
        }

        // 处理图片标签
        if (i < imgMatches.size) {
            // The last part has no matching tag, so this branch is skipped for it.
            val imgTag = imgMatches[i].value
            // 提取src
            val srcPattern = java.util.regex.Pattern.compile("src\\s*=\\s*['\"]([^'\"]+)['\"]")
            val srcMatcher = srcPattern.matcher(imgTag)
            val src = if (srcMatcher.find()) srcMatcher.group(1) ?: "" else ""

            // 提取alt
            val altPattern = java.util.regex.Pattern.compile("alt\\s*=\\s*['\"]([^'\"]+)['\"]")
            val altMatcher = altPattern.matcher(imgTag)
            // The pattern needs at least one character, so an empty or missing alt falls back to
            // "图片".
            val altText = if (altMatcher.find()) altMatcher.group(1) ?: "图片" else "图片"

            if (src.isNotEmpty()) {
                result.add(ContentBlock.Image(src, altText))
            }
        }
    }

    return result
}

// 章程正文的内容块：文字或图片
sealed class ContentBlock {
    /**
     * `content` is the already-stripped plain text, and `Image` keeps the URL exactly as it was
     * written in the tag, with no resolution of relative paths.
     */
    data class Text(val content: String) : ContentBlock()
    data class Image(val url: String, val altText: String) : ContentBlock()
}
