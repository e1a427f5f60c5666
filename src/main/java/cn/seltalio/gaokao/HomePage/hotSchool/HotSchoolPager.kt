/*
 * Builds the home-page block of popular schools. It shows a header with a tappable "view all" link
 * and an optional hint line. Below that comes either a 200dp placeholder or a horizontal pager
 * that cuts the list into pages of three stacked cards, with dots underneath when there is more
 * than one page. HotSchoolPager owns the pager state and works out the page count from the list.
 * HotSchoolHeader and PageIndicator are stateless helpers it calls, and the indicator reads
 * pagerState.currentPage, so it redraws as the user swipes.
 */
package cn.seltalio.gaokao.HomePage.hotSchool

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.network.models.HotSchoolItem
import cn.seltalio.gaokao.widget.hotSchool.HotSchoolCard

/**
 * 热门院校 HorizontalPager 轮播容器，每页 3 项，由外部传入 list 数据。
 * 标题栏显示"热门院校"+"查看全部"，多于一页时显示页码指示器。
 *
 * @param items 全部热门院校列表
 * @param isLoading 是否加载中（空列表时展示）
 * @param emptyMessage 标题下方的提示文字（为空时不显示）
 * @param onHeaderClick 点击"查看全部"
 * @param onCardClick 点击某张卡片（回传卡片在当前列表的 index）
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HotSchoolPager(
    modifier: Modifier = Modifier,
    items: List<HotSchoolItem> = emptyList(),
    isLoading: Boolean = false,
    emptyMessage: String = "",
    onHeaderClick: () -> Unit = {},
    onCardClick: (index: Int) -> Unit = {},
) {
    // The page count, the slice bounds and the itemIndex passed to onCardClick all depend on this
    // one value.
    val pageSize = 3
    // The state is recreated whenever items changes by equality, so the pageCount lambda and the
    // slicing below read the latest list.
    val currentItems by remember(items) { mutableStateOf(items) }
    // 总页数 = ceil(itemsSize / pageSize)，空时为 1 页占位
    val pagerState = rememberPagerState(pageCount = {
        if (currentItems.isEmpty()) 1 else (currentItems.size + pageSize - 1) / pageSize
    })

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White, RectangleShape)
    ) {
        // === 标题栏：🔥 热门院校  查看全部 ===
        HotSchoolHeader(onHeaderClick)

        // The hint does not depend on items, so it appears above the cards and above the
        // placeholder alike.
        if (emptyMessage.isNotEmpty()) {
            Text(
                text = emptyMessage,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                color = Color(0xFF999999),
                fontSize = 12.sp,
            )
        }

        // === 空态 / 加载态 ===
        if (currentItems.isEmpty()) {
            // The isLoading flag only has an effect here: once the list has items it is ignored,
            // and an empty list shows "暂无数据" whenever loading is false.
            Box(modifier = Modifier.fillMaxWidth().height(200.dp), contentAlignment = Alignment.Center) {
                Text(
                    text = if (isLoading) "加载中..." else "暂无数据",
                    color = Color(0xFF999999),
                    fontSize = 14.sp,
                )
            }
        } else {
            // Same formula as the pager's count, remembered by list size. For example, 7 items
            // gives (7+2)/3 = 3 and shows dots, while 3 items gives 1 and hides them.
            val pageCount = remember(currentItems.size) {
                if (currentItems.isEmpty()) 1 else (currentItems.size + pageSize - 1) / pageSize
            }

            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth(),
            ) { page ->
                val start = page * pageSize
                // Clamps the last page. With 7 items, page 2 has start 6 and end min(9, 7) = 7, so
                // it holds a single card.
                val end = minOf(start + pageSize, currentItems.size)
                // The slice is only rebuilt when the list or the page changes, so unrelated
                // recompositions reuse it.
                val pageItems = remember(currentItems, page) { currentItems.subList(start, end) }

                // 每页 3 张卡片竖向堆叠，卡片间加分隔线
                Column(modifier = Modifier.fillMaxWidth()) {
                    pageItems.forEachIndexed { index, item ->
                        val itemIndex = start + index
                        // Keying by schoolId ties each card's composition state to the school
                        // rather than to its slot on the page.
                        key(item.schoolId) {
                            // itemIndex is the position in the whole list, not on the page; the
                            // second card of page 1 reports 4. Remembering the lambda by callback
                            // and index hands the card a stable function across recompositions.
                            HotSchoolCard(
                                item = item,
                                onClick = remember(onCardClick, itemIndex) { { onCardClick(itemIndex) } },
                            )
                        }
                        // Dividers go only between cards, so a full page gets two and a page with
                        // one card gets none.
                        if (index < pageItems.size - 1) {
                            HorizontalDivider(
                                modifier = Modifier.padding(horizontal = 16.dp),
                                thickness = 0.5.dp,
                                color = Color(0xFFEEEEEE),
                            )
                        }
                    }
                }
            }

            // === 页码指示器 ===
            if (pageCount > 1) {
                // currentPage is read during composition, so the highlighted dot follows the pager
                // as pages change.
                PageIndicator(
                    total = pageCount,
                    current = pagerState.currentPage,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 5.dp),
                )
            }
        }
    }
}

/**
 * 标题栏：左侧"🔥 热门院校"，右侧可点击的"查看全部 >"。
 */
@Composable
private fun HotSchoolHeader(onClick: () -> Unit) {
    // SpaceBetween pushes the title group to the left edge and the "view all" link to the right
    // edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("🔥", fontSize = 16.sp)
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = "热门院校",
                color = Color(0xFF333333),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        // With indication set to null the link shows no ripple; the remembered interaction source
        // is kept across recompositions.
        Row(
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = "查看全部",
                color = Color(0xFF999999),
                fontSize = 14.sp,
            )
            Text(text = " >", color = Color(0xFF999999), fontSize = 14.sp)
        }
    }
}

/**
 * 页码指示器：圆点，当前页加宽高亮。
 */
@Composable
private fun PageIndicator(total: Int, current: Int, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        // Draws one dot per page: the active dot is 12dp wide and the rest are 6dp. With 3 pages
        // and current 1, the row is 6+8+12+8+6 = 40dp.
        for (i in 0 until total) {
            val isActive = i == current
            Box(
                modifier = Modifier
                    .width(if (isActive) 12.dp else 6.dp)
                    .height(6.dp)
                    .background(
                        Color(if (isActive) 0xFFFF3830 else 0xFFD9D9D9),
                        CircleShape,
                    ),
            )
            // The gap is added only between dots, so there is no trailing space and the Center
            // arrangement keeps the row truly centred.
            if (i < total - 1) {
                Spacer(modifier = Modifier.width(8.dp))
            }
        }
    }
}
