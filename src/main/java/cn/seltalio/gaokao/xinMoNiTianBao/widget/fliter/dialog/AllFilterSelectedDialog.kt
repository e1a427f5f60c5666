/*
 * Draws a bottom sheet over a dimmed full-screen backdrop that lists the caller's selected filter
 * values, grouped under section titles as wrapping chips. The dialog holds no selection state of
 * its own. Tapping a chip only invokes that item's onRemove, so the chip disappears only after the
 * caller recomposes with updated sections. The close icon is the only control wired to onDismiss.
 * When no section has items, a centred empty-state message replaces the list.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.dialog

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Sections are drawn in list order, and a section whose items list is empty is skipped entirely,
 * including its title.
 */
data class FilterSectionData(
    val title: String,
    val items: List<FilterSectionItem>
)

/**
 * onRemove runs when the chip is tapped; the dialog does not remove the chip itself.
 */
data class FilterSectionItem(
    val displayText: String,
    val onRemove: () -> Unit
)

internal data class ItemData(
    val displayName: String,
    val type: Type,
    val removeValue: String
)

/**
 * The opt-in is required because FlowRow is used for the chip layout.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AllFilterSelectedDialog(
    sections: List<FilterSectionData>,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    /**
     * Returns false for an empty sections list and for sections that all have empty item lists;
     * either case shows the empty-state text.
     */
    val hasSelection = sections.any { it.items.isNotEmpty() }
    /**
     * The backdrop's clickable is disabled and has an empty onClick, so tapping outside the sheet
     * never calls onDismiss.
     */
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = false,
                onClick = {}
            )
    ) {
        // The sheet has a fixed height of 450dp, anchored to the bottom. The 44dp bottom padding
        // keeps content clear of the sheet's lower edge, and only the top corners are rounded.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(450.dp)
                .background(Color.White, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .padding(bottom = 44.dp)
        ) {
            Row(
                modifier = Modifier
                    .padding(start = 20.dp, top = 20.dp, end = 20.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "已选内容", fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                // The weighted spacer takes all leftover width, pushing the close icon to the
                // right edge.
                Spacer(modifier = Modifier.weight(1f))
                // Coil loads the icon from the app's bundled assets through an android_asset file
                // URI. Passing null as indication removes the ripple on tap.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data("file:///android_asset/wode/图标-关闭-20-线-黑.png")
                        .build(),
                    contentDescription = "关闭",
                    modifier = Modifier
                        .size(20.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onDismiss
                        )
                )
            }
            if (!hasSelection) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(text = "暂无已选内容", color = Color.Gray, fontSize = 14.sp)
                }
            } else {
                // Scrolls because the sheet height is fixed and many sections can overflow it;
                // fillMaxSize here fills only the space left below the header.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 20.dp, top = 8.dp, end = 20.dp)
                        .verticalScroll(rememberScrollState())
                ) {
                    sections.forEach { section ->
                        // Sections without selected items are not shown
                        if (section.items.isNotEmpty()) {
                            SectionTitle(section.title)
                            // Chips wrap onto new lines when a row fills, with a 10dp gap both
                            // horizontally and vertically.
                            FlowRow(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(10.dp),
                                verticalArrangement = Arrangement.spacedBy(10.dp)
                            ) {
                                section.items.forEach { item ->
                                    SelectedItemChip(item.displayText, item.onRemove, context)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun SectionTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(top = 16.dp, bottom = 12.dp),
        color = Color(0xFF333333),
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * The entire chip is the tap target for removal; the delete badge has no click handler of its own.
 */
@Composable
private fun SelectedItemChip(text: String, onRemove: () -> Unit, context: Context) {
    Box(
        modifier = Modifier
            .border(0.5.dp, Color(0xFFDBDBDB), RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onRemove
            )
    ) {
        // The 22dp end padding leaves room for the 16dp badge, so the badge does not cover the
        // text. Long labels are cut to one ellipsized line.
        Text(
            text = text,
            modifier = Modifier.padding(start = 10.dp, top = 8.dp, end = 22.dp, bottom = 8.dp),
            color = Color.Black,
            fontSize = 13.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // Declared after the Text, so the Box draws it on top, pinned to the chip's bottom-end
        // corner.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data("file:///android_asset/sc_detal/角标-删除.png")
                .build(),
            contentDescription = "删除",
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .size(16.dp)
        )
    }
}
