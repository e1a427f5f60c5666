/*
 * Draws one option of a selectable grid as a 40dp rounded cell. Its colours and corner badge
 * depend on whether its string is in the list returned by schoolMsgSelectedCengci(selectCengci).
 * invoke receives the grid item scope and an index into items. Only the index is used, to pick the
 * string. A click runs whatever schoolCengciToggle(item, selectCengci) returned at composition, so
 * selection changes pass through that function and the shared selectCengci state.
 */
package cn.seltalio.gaokao.School_detals

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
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

// Grid cell for one level option; selected options are highlighted and get a corner badge.
class SchoolCengciItemContent(
    private val items: List<String>,
    private val selectCengci: MutableState<MutableList<String>>,
    private val context: Context
) {
    @Composable
    operator fun invoke(p1: LazyGridItemScope, p2: Int) {
        // p2 must be a valid index into items, or this throws.
        val item = items[p2]
        // Padding comes first, so the 5dp gap lies outside the border, the click area and the
        // fill. A selected cell gets border FFC9C7 and fill FFF7F7, an unselected one border
        // DBDBDB and fill white. indication = null removes the press ripple. The click handler is
        // remembered and recomputed only when selectCengci or item changes.
        Box(
            modifier = Modifier.padding(5.dp).height(40.dp)
                .border(
                    1.dp,
                    if (schoolMsgSelectedCengci(selectCengci).contains(item)) Color(0xFFFFC9C7) else Color(0xFFDBDBDB),
                    RoundedCornerShape(8.dp)
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = remember(selectCengci, item) { schoolCengciToggle(item, selectCengci) }
                )
                .background(
                    if (schoolMsgSelectedCengci(selectCengci).contains(item)) Color(0xFFFFF7F7) else Color.White,
                    RoundedCornerShape(8.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            // The label is red when selected and dark gray otherwise. No line limit is set, so
            // long labels can wrap inside the fixed 40dp height.
            Text(
                text = item,
                color = if (schoolMsgSelectedCengci(selectCengci).contains(item)) Color(0xFFFF3830) else Color.DarkGray,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
            // The badge is composed only while the item is selected. It is 16dp, pinned to the
            // bottom-right corner, and loaded by Coil from the app's bundled assets.
            if (schoolMsgSelectedCengci(selectCengci).contains(item)) {
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data("file:///android_asset/sc_detal/角标-选中.png")
                        .build(),
                    contentDescription = "已选",
                    modifier = Modifier.align(Alignment.BottomEnd).size(16.dp)
                )
            }
        }
    }
}
