/*
 * Renders one toggleable cell of a lazy grid, with its text taken from items at the given index.
 * Selection is held in the selectProvince set shared by all cells; each cell checks that set to
 * choose border colour, fill, text colour and whether to show a corner badge. A click runs a
 * ProvinceToggle made from the same state and label. Reading selectProvince.value during
 * composition ties the cells to that state, so replacing the set triggers their recomposition.
 */
package cn.seltalio.gaokao.chaZhuanYe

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
import coil3.compose.AsyncImage
import coil3.request.ImageRequest

class ProvinceItemContent(
    private val items: List<String>,
    private val selectProvince: MutableState<Set<String>>,
    private val context: Context
    ) {

    /**
     * Throws if index is outside items. Two equal labels always look alike, because selection is
     * looked up by the label string rather than by position.
     */
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val item = items.get(index)
        val itemHeight = 40
        val cornerRadius = 8.dp
        val bgModifier = Modifier.padding(5.dp)
        // Because height follows padding, the 40dp applies inside the 5dp padding: a cell occupies
        // 50dp vertically, and only the inner area gets the border and click target.
        val sizeModifier = bgModifier.height(itemHeight.dp)
        val unselectedBorderColor = Color(0xFFDBDBDB)
        val selectedBorderColor = Color(0xFFFFC9C7)
        val borderShape = RoundedCornerShape(cornerRadius)

        val baseModifier = sizeModifier.border(
            1.dp,
            if (selectProvince.value.contains(item)) selectedBorderColor else unselectedBorderColor,
            borderShape
        )
        val interactionSource = remember { MutableInteractionSource() }
        // Remembered with selectProvince and item as keys, so the same handler instance survives
        // recompositions until either key changes.
        val clickable = remember(
            selectProvince, item
        ) { ProvinceToggle(item, selectProvince) }

        // With no indication, pressing shows no ripple. The background is applied after the
        // border, so its pale tint fills the same rounded 8dp area.
        val clickableModifier = baseModifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = clickable
            )
            .background(
                if (selectProvince.value.contains(item)) Color(0xFFFFF7F7) else Color.Transparent,
                RoundedCornerShape(cornerRadius)
            )

        Box(modifier = clickableModifier, contentAlignment = Alignment.Center) {
            // Text
            val fontSize = 14

            Text(
                text = item,
                modifier = Modifier,
                color = if (selectProvince.value.contains(item)) Color(0xFFFF3830) else Color.Black,
                fontSize = fontSize.sp,
                textAlign = TextAlign.Center
            )

            // Selected badge in the corner
            if (selectProvince.value.contains(item)) {
                // Shown only while the label is selected, the badge image loads asynchronously
                // from the app's assets and sits at the bottom-end corner.
                val iconSize = 16.dp
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data("file:///android_asset/sc_detal/角标-选中.png")
                        .build(),
                    contentDescription = "已选",
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .size(iconSize)
                )
            }
        }
    }
}
