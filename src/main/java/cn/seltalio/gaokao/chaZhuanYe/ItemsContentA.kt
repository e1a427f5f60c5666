/*
 * Draws one cell of a lazy grid of string options whose chosen set lives in a shared MutableState.
 * The cell takes its item by index and tests whether the set contains it. That one flag drives the
 * border, background and text colours and a corner badge. A click stores handleSelection's result
 * back into the same state, so cells reading it are redrawn with the new set.
 */
package cn.seltalio.gaokao.chaZhuanYe

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import coil.compose.AsyncImage
import coil.request.ImageRequest
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.graphics.Color

// 特色网格的单元格：点击切换选中，选中时在右下角显示角标
class ItemsContentA(private val items: List<String>, private val selectTeSeDelegate: MutableState<Set<String>>, private val context: Context) {
    @Composable
    fun LazyGridItemScope.invoke(index: Int) {
        // The index must be within the range of items or this throws, so the grid's item count has
        // to equal items.size.
        val item = items[index]
        val isSelected = selectTeSeDelegate.value.contains(item)
        Box(
            modifier = Modifier
                .padding(top = 5.dp)
                .height(40.dp)
                .border(1.dp, if (isSelected) Color(0xFFFFC9C7) else Color(0xFFDBDBDB), RoundedCornerShape(8.dp))
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                    // Indication is null, so a click shows no ripple; the remembered interaction
                    // source is kept across recompositions.
                    selectTeSeDelegate.value = handleSelection(selectTeSeDelegate.value, item)
                }
                .background(if (isSelected) Color(0xFFFFF7F7) else Color.LightGray, RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = item,
                fontSize = 14.sp,
                color = if (isSelected) Color(0xFFFF3830) else Color.Black,
                textAlign = TextAlign.Center
            )
            if (isSelected) {
                // Shown only while the item is selected, as a 16 dp badge pinned to the
                // bottom-right corner of the Box and loaded by Coil from app assets.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data("file:///android_asset/sc_detal/角标-选中.png")
                        .build(),
                    contentDescription = "已选",
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .size(16.dp),
                )
            }
        }
    }
}
