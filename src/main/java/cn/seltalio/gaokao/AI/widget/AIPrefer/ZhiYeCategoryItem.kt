/*
 * Draws one row of the category column in a lazy list, picked from items by index. The row reads
 * selectedCategoryIndex to decide its highlight. A click writes that index, then launches a
 * coroutine that animates rightListState to the item with the same index, so category positions
 * and right-list item positions must line up one to one. isUserScrolling is set false before that
 * scroll and back to true when it finishes, so it reads false while the animation runs.
 */
package cn.seltalio.gaokao.AI.widget.AIPrefer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.network.models.zhiYe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class `ZhiYeSelectDialogKt$ZhiYeSelectDialog$lambda$62$lambda$57$lambda$56$lambda$51$lambda$50$$inlined$itemsIndexed$default$3`(
    private val items: List<zhiYe>,
    private val coroutineScope: CoroutineScope,
    private val rightListState: LazyListState,
    private val selectedCategoryIndex: MutableIntState,
    private val isUserScrolling: MutableState<Boolean>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        items: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // An index outside items throws here before anything is drawn.
        val category = this.items[index]
        val isSelected = selectedCategoryIndex.intValue == index
        // Only the row at index 0 gets a rounded top-start corner, so a white selected background
        // fits the column's top edge; every other row has square corners.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(
                    if (isSelected) Color.White else Color.Transparent,
                    RoundedCornerShape(topStart = if (index == 0) 16.dp else 0.dp)
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // 点击分类时切换选中项，并让右侧列表滚动过去
                    isUserScrolling.value = false
                    // The selection changes before the scroll starts, so the highlight moves at
                    // once rather than after the animation.
                    selectedCategoryIndex.intValue = index
                    coroutineScope.launch {
                        try {
                            // The same index is used in the right list; selecting category 3
                            // scrolls the right list so that its item 3 is at the top.
                            rightListState.animateScrollToItem(index)
                        } finally {
                            // Running in finally restores true whether the animation completes or
                            // is cancelled, for example by a newer scroll on the same state.
                            isUserScrolling.value = true
                        }
                    }
                }
        ) {
            // A narrow 3 by 16 dp bar at the leading edge, coloured only when the row is selected.
            Box(
                modifier = Modifier
                    .width(3.dp)
                    .height(16.dp)
                    .background(if (isSelected) Color(4294921285L) else Color.Transparent)
            )
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // The name is centred, bold when selected, and cut to two lines, so long names
                // keep the fixed 48 dp row height.
                Text(
                    text = category.name,
                    fontSize = 13.sp,
                    fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                    color = if (isSelected) Color(4294921285L) else Color(4284900966L),
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                )
            }
        }
    }
}
