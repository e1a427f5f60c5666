/*
 * Lays out the home header as one row under the status bar: a logo, a search box, then
 * AI-assistant and customer-service icons. Image sources default to bundled asset images but
 * accept anything AsyncImage can load. The search box is not a text field; it only shows
 * searchHint and forwards taps to onSearch. The two icons forward to onAiClick and
 * onCustomerService, and every tap uses clickable with indication null, so none of them ripples.
 */
package cn.seltalio.gaokao.HomePage.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

/**
 * 首页顶部：Logo、搜索框（点击进入搜索页）、AI 助手与在线客服图标
 */
@Composable
fun HomeHeader(
    logoUrl: String = "file:///android_asset/homePage/小标题-带符号.png",
    searchHint: String = "请输入大学名称...",
    aiIconUrl: String = "file:///android_asset/homePage/HomePageNew/图标-AI助手.png",
    serviceIconUrl: String = "file:///android_asset/homePage/HomePageNew/图标-在线客服.png",
    onSearch: () -> Unit = {},
    onAiClick: () -> Unit = {},
    onCustomerService: () -> Unit = {},
) {
    // statusBarsPadding on the outer Box insets the whole header below the status bar.
    Box(modifier = Modifier.fillMaxWidth().statusBarsPadding()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the height is fixed, so with Fit the logo's width follows its image's
            // proportions.
            AsyncImage(
                model = logoUrl,
                contentDescription = "高考加油",
                modifier = Modifier.height(40.dp),
                contentScale = ContentScale.Fit
            )
            // 搜索框占满剩余宽度
            Box(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .weight(1f)
                    .height(40.dp)
                    .border(0.5.dp, Color(0xFF666666), RoundedCornerShape(8.dp))
                    .background(Color.White, RoundedCornerShape(8.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onSearch
                    ),
                contentAlignment = Alignment.CenterStart
            ) {
                // The whole 40dp box, not just this row, is the tap target; its 10dp outer gaps
                // stay outside it because padding comes before clickable in the chain.
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // The search icon takes 36dp of width: a 16dp glyph plus 10dp on each side.
                    Icon(
                        Icons.Default.Search,
                        contentDescription = "搜索",
                        modifier = Modifier.padding(horizontal = 10.dp).size(16.dp),
                        tint = Color(0xFF666666)
                    )
                    // searchHint is grey placeholder text only; nothing here collects input.
                    Text(text = searchHint, color = Color(0xFFBDBDBD), fontSize = 14.sp)
                }
            }
            // padding(end) comes before size, so the 10dp gap before the service icon stays
            // outside the 40dp tap area.
            AsyncImage(
                model = aiIconUrl,
                contentDescription = "AI助手",
                modifier = Modifier
                    .padding(end = 10.dp)
                    .size(40.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onAiClick
                    ),
                contentScale = ContentScale.Fit
            )
            // This is the last item and has no end padding; the row's own 15dp horizontal padding
            // spaces it from the edge.
            AsyncImage(
                model = serviceIconUrl,
                contentDescription = "在线客服",
                modifier = Modifier
                    .size(40.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onCustomerService
                    ),
                contentScale = ContentScale.Fit
            )
        }
    }
}
