/*
 * Stateless composable rows for a lazy list: a loading-more footer, a tips banner, a fixed bottom
 * gap and an empty-result block with an asset image and message. Each is declared on
 * LazyItemScope, so it can only be called from inside a lazy list item, and none takes parameters.
 */
package cn.seltalio.gaokao.xinMoNiTianBao

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.request.ImageRequest


@Composable
fun LazyItemScope.loadingMoreItem() {
    // The Box fills the width and centres the grey hint, with 16dp of padding above and below.
    Box(
        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text("正在加载更多...", color = Color(0xFF999999), fontSize = 13.sp)
    }
}

@Composable
fun LazyItemScope.tipsItem() {
    Row(
        modifier = Modifier.fillMaxWidth().background(Color(0xFFFFF7F6)).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The explicit newline stacks the label into two short lines, and lineHeight 20sp keeps
        // them close together.
        Text("温馨\n提示", color = Color(0xFFFF7040), fontSize = 15.sp, fontWeight = FontWeight.Bold, lineHeight = 20.sp)
        // An 8dp gap separates the two columns.
        Spacer(modifier = Modifier.width(8.dp))
        // With no weight, this text takes the row width left after the label and spacer and wraps
        // within it.
        Text("当前展示的是系统根据您的分数推荐的合理区间志愿，左右拖动上方推荐分数区间，可查看更多志愿。", color = Color(0xFF666666), fontSize = 13.sp, lineHeight = 18.sp)
    }
}

@Composable
fun LazyItemScope.spacerItem() {
    // The item has no content, so its 80dp height is all it adds to the list.
    Spacer(modifier = Modifier.height(80.dp))
}

@Composable
fun LazyItemScope.emptyResultItem() {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        val context = LocalContext.current
        AsyncImage(
            model = ImageRequest.Builder(context).data("file:///android_asset/MoNiTianBao/空状态-暂无推荐志愿.png").crossfade(true).build(),
            contentDescription = "无匹配数据",
            modifier = Modifier.size(128.dp)
        )
        // The newline splits the message into two centred lines under the 128dp image.
        Text(
            "根据您的成绩，暂没有合适的推荐志愿\n建议切换其他层次进行查看",
            color = Color(0xFF999999),
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}
