/*
 * Renders a white panel with a title row and a scrollable list of sort options, each row showing a
 * FilterItem name. The caller owns the selection: the current value arrives as selectedSort and
 * this code never changes it itself, only reporting taps through callbacks. A tapped row goes
 * either to onSortSelected with the item's value or to onItemClick, depending on mode, and the
 * close icon calls onDismiss.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.network.models.FilterItem
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * mode defaults to 0, so a caller must pass 2 for a row tap to report its value; onItemClick gets
 * no argument and cannot tell which row was tapped.
 */
@Composable
fun SortFilterContent(
    sortList: List<FilterItem>,
    selectedSort: String,
    onSortSelected: (String) -> Unit,
    onDismiss: () -> Unit,
    mode: Int = 0,
    onItemClick: () -> Unit = {}
    ) {
    // Read once here so both image requests below share the same context.
    val context = LocalContext.current
    // Only the top corners are rounded, and the 44dp bottom padding keeps the last row clear of
    // the panel's lower edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .padding(bottom = 44.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 20.dp, end = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ){
            Text(
                text = "排序方式",
                fontSize = 17.sp,
                color = Color(0xFF333333),
                fontWeight = FontWeight.Medium
            )
            // The weighted spacer takes all free width, pushing the close icon to the right edge
            // of the header.
            Spacer(modifier = Modifier.weight(1f))
            // The icon loads from the app's assets through Coil; with indication set to null, a
            // tap shows no ripple and only calls onDismiss.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data("file:///android_asset/wode/图标-关闭-20-线-黑.png")
                    .build(),
                contentDescription = "关闭",
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onDismiss
                )
            )
        }
        // Only this inner column scrolls, so the header row stays in place while a long sort list
        // moves.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState()),
        ){
            // Selection is plain string equality on value: if no item matches, no row is
            // highlighted, and items sharing a value are all highlighted.
            sortList.forEach { sort ->
                val isSelected = selectedSort == sort.value
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(44.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {
                                // 仅当 mode 为 2 时直接回传所选排序值，否则交给 onItemClick 处理
                                if (mode != 2) {
                                    onItemClick()
                                } else {
                                    onSortSelected(sort.value)
                                }
                            }
                        )
                        .padding(horizontal = 20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weight gives the label all remaining width, so the check icon sits at
                    // the row's right end.
                    Text(
                        text = sort.name,
                        fontSize = 15.sp,
                        color = if (isSelected) Color(0xFFFF6F30) else Color(0xFF333333),
                        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                        modifier = Modifier.weight(1f)
                    )
                    // The check mark appears only on selected rows, next to the orange bold label.
                    if (isSelected) {
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data("file:///android_asset/match/图标-复选框-选中.png")
                                .build(),
                            contentDescription = "已选",
                            modifier = Modifier.padding(start = 8.dp)
                        )
                    }
                }
            }
        }
    }

}
