package cn.seltalio.gaokao.chaZhuanYe

import B.Box
import B.height
import B.padding
import B.size
import E.LazyGridItemScope
import I.RoundedCornerShape
import K2.AsyncImage
import U2.ImageRequest
import a4.dp
import a4.sp
import android.content.Context
import b0.Text
import e0.Composable
import e0.MutableState
import e0.remember
import java.util.Objects
import o1.TextAlign
import s0.Alignment
import s0.Modifier
import v.background
import v.border
import v.clickable
import z.MutableInteractionSource
import z0.Color

// 特色网格的单元格：点击切换选中，选中时在右下角显示角标
class ItemsContentA(private val items: List<String>, private val selectTeSeDelegate: MutableState<Set<String>>, private val context: Context) {
    @Composable
    fun LazyGridItemScope.invoke(index: Int) {
        val item = items[index]
        // Membership is read on every composition, so the border, background, text color and badge
        // all follow the shared set.
        val isSelected = selectTeSeDelegate.value.contains(item)
        Box(
            modifier = Modifier
                .padding(top = 5.dp)
                .height(40.dp)
                .border(1.dp, if (isSelected) Color(0xFFFFC9C7) else Color(0xFFDBDBDB), RoundedCornerShape(8.dp))
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                    // A new value is written to the shared state, so isSelected changes only on
                    // the next composition.
                    selectTeSeDelegate.value = handleSelection(selectTeSeDelegate.value, item)
                    Objects.toString(selectTeSeDelegate.value)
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
            // The badge is drawn only for selected cells, 16dp at the bottom-end corner.
            if (isSelected) {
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
