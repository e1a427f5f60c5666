/*
 * Declares small, parameterless row composables for lazy lists. They include 600dp-tall white
 * boxes with a centred red spinner, 16dp-padded footer spinners, end-of-list and empty-state
 * texts, a section title, an 8dp spacer and a hot-news header with an icon. Each is a
 * LazyItemScope extension, so it can be called only inside an item block, and none holds state.
 */
package cn.seltalio.gaokao.HomePage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest

// ────────────────── HomePageNew ──────────────────

@Composable
fun LazyItemScope.progressItem() {
    // 600dp tall, so the spinner fills a large white area in place of rows. progressWideItem,
    // progressBannerItem and progressPanelItem draw this same layout.
    Box(
        modifier = Modifier.fillMaxWidth().background(Color.White).height(600.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = Color(0xFFE53935),
            strokeWidth = 2.dp
        )
    }
}

/**
 * Empty state with the same 600dp height as the large loading boxes, so switching between them
 * keeps the list height.
 */
@Composable
fun LazyItemScope.emptyTagSchoolItem() {
    Box(
        modifier = Modifier.fillMaxWidth().background(Color.White).height(600.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "暂时没有对应标签院校",
            color = Color(0xFF999999),
            fontSize = 14.sp
        )
    }
}

/**
 * Compact spinner with 16dp padding on every side. spinnerCompactItem, progressCardItem and
 * progressPlaceholderItem draw the same layout.
 */
@Composable
fun LazyItemScope.spinnerItem() {
    Box(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = Color(0xFFE53935),
            strokeWidth = 2.dp
        )
    }
}

/**
 * Section title on white, with 16dp padding and bold 17sp text.
 */
@Composable
fun LazyItemScope.latestNewsHeaderItem() {
    Text(
        text = "最新资讯",
        modifier = Modifier.fillMaxWidth().background(Color.White).padding(16.dp),
        color = Color(0xFF333333),
        fontSize = 17.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * End-of-list text; noMoreDataPaddedItem draws an identical box and text.
 */
@Composable
fun LazyItemScope.noMoreDataItem() {
    Box(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "没有更多数据了",
            color = Color(0xFF999999),
            fontSize = 12.sp
        )
    }
}

@Composable
fun LazyItemScope.progressWideItem() {
    Box(
        modifier = Modifier.fillMaxWidth().background(Color.White).height(600.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = Color(0xFFE53935),
            strokeWidth = 2.dp
        )
    }
}

@Composable
fun LazyItemScope.spinnerCompactItem() {
    Box(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = Color(0xFFE53935),
            strokeWidth = 2.dp
        )
    }
}

/**
 * Centred end marker on white, worded for news lists.
 */
@Composable
fun LazyItemScope.loadAllNewsItem() {
    Box(
        modifier = Modifier.fillMaxWidth().background(Color.White).padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text = "— 已加载全部资讯 —", color = Color(0xFF999999), fontSize = 12.sp)
    }
}

@Composable
fun LazyItemScope.progressBannerItem() {
    Box(
        modifier = Modifier.fillMaxWidth().background(Color.White).height(600.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = Color(0xFFE53935),
            strokeWidth = 2.dp
        )
    }
}

/**
 * An 8dp white strip used as a gap between rows.
 */
@Composable
fun LazyItemScope.spacerItem() {
    Spacer(modifier = Modifier.fillMaxWidth().height(8.dp).background(Color.White))
}

/**
 * Centred end marker on white, worded for school lists.
 */
@Composable
fun LazyItemScope.loadAllSchoolsItem() {
    Box(
        modifier = Modifier.fillMaxWidth().background(Color.White).padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text = "— 已加载全部院校 —", color = Color(0xFF999999), fontSize = 12.sp)
    }
}

@Composable
fun LazyItemScope.progressCardItem() {
    Box(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = Color(0xFFE53935),
            strokeWidth = 2.dp
        )
    }
}

@Composable
fun LazyItemScope.noMoreDataPaddedItem() {
    Box(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "没有更多数据了",
            color = Color(0xFF999999),
            fontSize = 12.sp
        )
    }
}

/**
 * Title row with a 20dp icon before the 热门资讯 text; no spacer separates the icon from the text.
 */
@Composable
fun LazyItemScope.hotNewsItem() {
    Row(
        modifier = Modifier.fillMaxWidth().background(Color.White).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data("file:///android_asset/homePage/HomePageNew/图标-热门-20-彩.png")
                // decode the icon at the pixel size it is shown with
                .size(
                    with(LocalDensity.current) { 20.dp.roundToPx() },
                    with(LocalDensity.current) { 20.dp.roundToPx() }
                )
                .build(),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
        Text(text = "热门资讯", color = Color(0xFF262626), fontSize = 17.sp, fontWeight = FontWeight.Bold)
    }
}

@Composable
fun LazyItemScope.progressPanelItem() {
    Box(
        modifier = Modifier.fillMaxWidth().background(Color.White).height(600.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = Color(0xFFE53935),
            strokeWidth = 2.dp
        )
    }
}

@Composable
fun LazyItemScope.progressPlaceholderItem() {
    Box(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = Color(0xFFE53935),
            strokeWidth = 2.dp
        )
    }
}
