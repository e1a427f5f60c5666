/*
 * Draws one selectable cell for a province name in a lazy grid, and adds or removes that name in a
 * shared set when tapped. The class holds the full list of names, the selection state and a
 * Context used to build the badge image request, and invoke is called once per grid index. The set
 * lives in one MutableState shared by all cells, so toggling one cell recomposes every cell that
 * reads it. Selection goes by name, so duplicate names in items always light up and clear
 * together.
 */
package cn.seltalio.gaokao.School_detals

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest

    // 省份选项：点击切换选中状态，选中时显示角标
    class ProvinceToggleCell(
        private val items: List<String>,
        private val selectProvinceState: MutableState<Set<String>>,
        private val context: Context
    ){
        /**
         * Every colour and the badge read the same set, so one assignment to selectProvinceState
         * restyles this cell.
         */
        @Composable
        operator fun invoke(scope: LazyGridItemScope, index: Int) {
            // An index outside items throws before anything is drawn.
            val item = items[index]
            // The order matters. Padding comes first, so the 5dp gap around the cell is not
            // clickable and has no border. The background comes after the border, so it is drawn
            // inside the 40dp-high rounded box.
            Box(
                modifier = Modifier
                    .padding(5.dp)
                    .height(40.dp)
                    .border(
                        width = 1.dp,
                        color = if (selectProvinceState.value.contains(item)) Color(0xFFFFC9C7) else Color(0xFFDBDBDB),
                        shape = RoundedCornerShape(8.dp)
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // Tapping toggles the item. Each branch copies the set and assigns the
                        // copy, because changing the set in place would not trigger recomposition.
                        if (selectProvinceState.value.contains(item)) {
                            // toMutableSet keeps the existing iteration order, so the names still
                            // selected keep the order in which they were picked. Selecting A, then
                            // B, then removing A leaves a set that reads just B.
                            selectProvinceState.value = selectProvinceState.value.toMutableSet().apply { remove(item) }
                        } else {
                            // A newly added name goes to the end of the iteration order, so
                            // tapping X and then Y gives a set that iterates X, Y.
                            selectProvinceState.value = selectProvinceState.value.toMutableSet().apply { add(item) }
                        }
                    }
                    .background(
                        color = if (selectProvinceState.value.contains(item)) Color(0xFFFFF7F7) else Color.White,
                        shape = RoundedCornerShape(8.dp),
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The label turns red when the item is selected and stays dark gray otherwise.
                Text(
                    text = item,
                    color = if (selectProvinceState.value.contains(item)) Color(0xFFFF3830) else Color.DarkGray,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
                // The corner badge is drawn only for selected items and is pinned to the
                // bottom-end corner of the cell.
                if (selectProvinceState.value.contains(item)) {
                    // The contentDescription gives screen readers a label for the selected state,
                    // which the colours alone show only visually.
                    AsyncImage(
                        model = ImageRequest.Builder(context).apply {
                            // The badge is loaded from the app assets by a file URI, so the path
                            // has to match the asset name exactly.
                            data("file:///android_asset/sc_detal/角标-选中.png")
                        }.build(),
                        contentDescription = "已选",
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .size(16.dp),
                    )
                }
            }
        }
    }
