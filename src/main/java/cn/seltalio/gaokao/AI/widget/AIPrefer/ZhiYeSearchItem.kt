/*
 * Draws one search-result row in a lazy list: the name, an optional path line, and a checkbox
 * image that shows whether the item's zhiYe.id is in selectedZhiYeIds. A tap anywhere in the row
 * replaces the set with a new one that has that id removed or added. Because the state's value is
 * reassigned rather than changed in place, Compose sees the change and recomposes. A divider
 * follows each row.
 */
package cn.seltalio.gaokao.AI.widget.AIPrefer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

class `ZhiYeSelectDialogKt$ZhiYeSelectDialog$lambda$62$lambda$57$lambda$44$lambda$43$$inlined$items$default$4`(
    private val items: List<`ZhiYeSelectDialogKt$ZhiYeSelectDialog$SearchableZhiYe`>,
    private val selectedZhiYeIds: MutableState<Set<String>>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        items: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        val item = this.items[index]
        // isSelected is read during composition and reused by the click handler; with the set
        // {"a"} and id "a", it is true, so a click leaves the empty set.
        val isSelected = selectedZhiYeIds.value.contains(item.zhiYe.id)
        // Horizontal padding comes before clickable, so the 16 dp side margins do not respond to
        // taps; vertical padding comes after it, so the 8 dp above and below do.
        Column(
            verticalArrangement = Arrangement.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // 切换该职业的选中状态
                    selectedZhiYeIds.value = if (isSelected) {
                        // Removing an id that is not in the set, or adding one that already is,
                        // leaves the set's contents unchanged.
                        selectedZhiYeIds.value - item.zhiYe.id
                    } else {
                        selectedZhiYeIds.value + item.zhiYe.id
                    }
                }
                .padding(vertical = 8.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                Column {
                    Text(
                        text = item.zhiYe.name,
                        fontSize = 15.sp,
                        color = Color(4281545523L)
                    )
                    // The path line is shown only when it has visible text and differs from the
                    // name, so an item whose path equals its name shows that text once.
                    if (item.path.isNotBlank() && item.path != item.zhiYe.name) {
                        Text(
                            text = item.path,
                            modifier = Modifier.padding(top = 2.dp),
                            fontSize = 12.sp,
                            color = Color(4288256409L)
                        )
                    }
                }
                // Takes the free width, pushing the checkbox image to the row's end.
                Spacer(modifier = Modifier.weight(1f))
                // The checkbox is one of two bundled asset images, picked by isSelected and loaded
                // by Coil.
                AsyncImage(
                    model = if (isSelected) {
                        "file:///android_asset/match/图标-复选框-选中.png"
                    } else {
                        "file:///android_asset/match/图标-复选框-未选中.png"
                    },
                    contentDescription = "选中状态",
                    modifier = Modifier.size(20.dp)
                )
            }
        }
        // Emitted inside the item after the column, so every row, including the last, ends with a
        // thin inset divider.
        HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp)
            , thickness = .5.dp, color = Color(4293256677L))
    }
}
