/*
 * Shows a list of images in a horizontal pager that seems endless: the pager gets Int.MAX_VALUE
 * pages, and floorMod of the offset from a start page maps each page back onto the list. A
 * LaunchedEffect keyed on the current page moves one page ahead every three seconds. When the
 * caller passes both selectedIndex and onIndexChange, two more effects copy the pager position out
 * and copy caller selections back in, with a shared flag to stop the echo. Scrolling of a passed
 * ScrollState pauses the autoplay.
 */
package cn.seltalio.gaokao.vip

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val TAG: String = "VipPage"

/**
 * 无限循环的图片轮播：每 3 秒自动翻到下一页，可与外部的 selectedIndex 双向同步，
 * 外部 scrollState 开始滚动后停止自动播放。
 */
@Composable
fun ImageCarousel(imageUrls: List<String> = emptyList(), selectedIndex: Int? = null, onIndexChange: ((Int) -> Unit)? = null, scrollState: ScrollState? = null, modifier: Modifier = Modifier) {
    // Returning early also keeps pageCount above zero, which the remainder in initialPage needs.
    if (imageUrls.isEmpty()) return
    val pageCount = imageUrls.size
    // 起始页位于 Int.MAX_VALUE / 2 附近并对齐到 pageCount 的整数倍，使其对应第 0 张图
    val initialPage: Int = Int.MAX_VALUE / 2 - Int.MAX_VALUE / 2 % pageCount
    // For 8 images, Int.MAX_VALUE / 2 is 1073741823 and its remainder by 8 is 7, so the pager
    // starts on page 1073741816, which maps to index 0.
    val pagerState = rememberPagerState(initialPage, pageCount = { Int.MAX_VALUE })
    val scope = rememberCoroutineScope()
    val isAutoPlayPaused: MutableState<Boolean> = remember { mutableStateOf(false) }
    // 简单自动滚动（每 3 秒）
    LaunchedEffect(pagerState.currentPage, isAutoPlayPaused.value) {
        if (isAutoPlayPaused.value) return@LaunchedEffect
        delay(3000)
        pagerState.scrollToPage(pagerState.currentPage + 1)
    }

    if (selectedIndex != null && onIndexChange != null) {
        // Set just before a pager-driven index is reported, so the selectedIndex effect skips the
        // echoed value. Without it the echo would jump the pager back to the first lap: with 8
        // images, page initialPage + 9 reports index 1, and the echo would scroll to initialPage +
        // 1.
        val isInternalUpdate: MutableState<Boolean> = remember { mutableStateOf(false)}

        // 记录 pagerState.currentPage 的变化，更新到selectedIndex
        LaunchedEffect(pagerState.currentPage) {
            val currentIndex: Int = floorMod(pagerState.currentPage - initialPage, pageCount)
            if (selectedIndex != currentIndex) {
                isInternalUpdate.value = true
                onIndexChange(currentIndex)
            }
        }

        //当selectedIndex发生变化，同步更新到pagerState
        LaunchedEffect(selectedIndex) {
            if (isInternalUpdate.value) {
                isInternalUpdate.value = false
                return@LaunchedEffect
            }
             // A selection from outside always maps into the lap that starts at initialPage; for
             // example, index 3 becomes initialPage + 3.
             var targetPage = selectedIndex + initialPage
             if (targetPage != pagerState.currentPage) scope.launch { pagerState.scrollToPage(targetPage) }
        }
    }

    // Only this line sets the flag to true, and it is remembered, so once the outer ScrollState
    // scrolls, autoplay stays paused while this composable stays composed. The effect also needs a
    // non-null selectedIndex.
    if(selectedIndex != null && null != scrollState) LaunchedEffect(scrollState.isScrollInProgress ) {
        if (scrollState.isScrollInProgress ) isAutoPlayPaused.value = true
    }

    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // The 20dp horizontal content padding leaves part of each neighbouring page visible beside
        // the current one.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 20.dp),
            pageSpacing = 10.dp
        ) { page ->
            val index: Int = floorMod(page - initialPage, pageCount)
            AsyncImage(
                model = imageUrls[index],
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)),
                contentScale = ContentScale.Crop
            )
        }
    }
}
