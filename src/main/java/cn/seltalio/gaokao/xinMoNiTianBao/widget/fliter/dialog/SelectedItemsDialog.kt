/*
 * Shows a bottom sheet listing the chosen provinces, types and schools as removable chips over a
 * dimmed backdrop. SelectedItemsDialog merges the three input lists into one ordered list of
 * items, each carrying its kind and the value to send back. It lays them out as SelectedItemChip
 * tags in a scrolling flow. Tapping a chip routes that value to the matching removal callback. The
 * dialog keeps no selection state of its own, so a chip disappears only when the caller drops it
 * from the list it passes in.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.dialog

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
 * 已选项标签，点击即移除
 */
@Composable
private fun SelectedItemChip(
    displayName: String,
    onRemove: () -> Unit,
    context: android.content.Context
) {
    // The whole bordered box is the click target, so tapping anywhere on the chip, not only on the
    // corner icon, calls onRemove; indication is null, so there is no ripple.
    Box(
        modifier = Modifier
            .border(
                width = 0.5f.dp,
                color = Color(0xFFDBDBDB),
                shape = RoundedCornerShape(8.dp)
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onRemove
            )
    ) {
        // The 22dp end padding leaves room for the 16dp delete badge drawn over the bottom-end
        // corner, so the text cannot run under it. Long names are cut to one line with an
        // ellipsis.
        Text(
            text = displayName,
            fontSize = 13.sp,
            color = Color.Black,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.padding(start = 10.dp, end = 22.dp, top = 8.dp, bottom = 8.dp)
        )

        // The badge has no click handler of its own; taps on it fall through to the Box's
        // clickable.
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

/**
 * 已选内容弹窗
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SelectedItemsDialog(
    selectedProvinces: List<String>,
    selectedTypeNames: List<String>,
    selectedTypeValues: List<String>,
    selectedSchools: List<String> = emptyList(),
    onDismiss: () -> Unit,
    onRemoveProvince: (String) -> Unit,
    onRemoveType: (String) -> Unit,
    onRemoveSchool: (String) -> Unit = {},
) {
    // The context is read once here and handed to every chip, because the chips build their Coil
    // image requests from it.
    val context = LocalContext.current
    // 半透明遮罩
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = false,
                onClick = { }
            )
    ) {
        // The sheet has a fixed height of 450dp and is pinned to the bottom. Content taller than
        // this scrolls inside the FlowRow below rather than growing the sheet.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(450.dp)
                .background(Color.White, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .padding(bottom = 44.dp)
        ) {
            // 顶部：标题 + 关闭按钮
            Row(
                modifier = Modifier
                    .padding(start = 20.dp, top = 20.dp, end = 20.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "已选内容",
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold
                )
                // The weighted spacer takes all free width, which pushes the close icon to the far
                // right edge.
                Spacer(modifier = Modifier.weight(1f))
                // This icon is the only control that calls onDismiss. The backdrop's clickable is
                // disabled, so tapping outside the sheet does not close it.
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

            // 选项列表
            if (selectedProvinces.isEmpty() && selectedTypeNames.isEmpty() && selectedSchools.isEmpty()) {
                // 空状态
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // This empty state depends only on the three display lists. selectedTypeValues
                    // is not checked, because values alone never produce a chip.
                    Text(
                        text = "暂无已选内容",
                        fontSize = 14.sp,
                        color = Color.Gray
                    )
                }
            } else {
                // 构建所有选中项的列表
                val allItems = buildList<ItemData> {
                    // Provinces and schools use the shown text as the removal value. Items appear
                    // in a fixed order: provinces first, then types, then schools.
                    selectedProvinces.forEach { add(ItemData(it, Type.Province, it)) }
                    // Type names and values are paired by index. For example, names [A, B] with
                    // values [a] give removal values a and B, since a missing value falls back to
                    // the name itself.
                    selectedTypeNames.forEachIndexed { index, name ->
                        val value = selectedTypeValues.getOrNull(index) ?: name
                        add(ItemData(name, Type.Type, value))
                    }
                    // Schools are added last, so they always appear after every province and type
                    // chip.
                    selectedSchools.forEach { add(ItemData(it, Type.School, it)) }
                }

                // 网格布局：从左到右换行
                FlowRow(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 20.dp, top = 20.dp, end = 20.dp)
                        .verticalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Each chip's removal lambda is remembered, keyed on the item and all three
                    // callbacks. It is rebuilt only when one of those keys changes.
                    allItems.forEach { item ->
                        SelectedItemChip(
                            displayName = item.displayName,
                            onRemove = remember(item, onRemoveProvince, onRemoveType, onRemoveSchool) {
                                {
                                    // The item's kind selects which callback receives removeValue,
                                    // and each kind reaches exactly one of the three callbacks.
                                    when (item.type) {
                                        Type.Province -> onRemoveProvince(item.removeValue)
                                        Type.Type -> onRemoveType(item.removeValue)
                                        Type.School -> onRemoveSchool(item.removeValue)
                                    }
                                }
                            },
                            context = context
                        )
                    }
                }
            }
        }
    }
}
