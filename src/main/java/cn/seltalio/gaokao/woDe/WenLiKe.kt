/*
 * Draws a two-option subject picker for "文科" and "理科", with the chosen subject held by the caller
 * as a comma-joined string. Each recomposition reads the highlight state from that string. A tap
 * builds a new string, passes it to onSubjectListChange and then reports the tapped subject to
 * onSubjectChange. The picker keeps no selection of its own, so the caller must pass the updated
 * string back before the highlight changes.
 */
package cn.seltalio.gaokao.woDe

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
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
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * subjectList is only read here. Both callbacks fire on every tap, and onSubjectChange gets the
 * tapped subject even when that tap clears it.
 */
@Composable
fun wenLiKe(
    subjectList: String,        // 如 "" / "文科" / "理科"
    onSubjectListChange: (String) -> Unit,
    onSubjectChange: (String) -> Unit = {}   // 单选科目回调
) {
    // Full width lets the two weighted boxes below split the whole row evenly.
    Column(modifier = Modifier.fillMaxWidth()) {
        Row {
            Text("选择科目", modifier = Modifier.padding(), fontSize = 17.sp, color = Color.Black)
            Text(
                "(2选1)",
                modifier = Modifier.padding(),
                fontSize = 14.sp,
                color = Color(0xFF999999)
            )
        }

        Row(modifier = Modifier.padding(top = 15.dp)) {
            // The count of 2 must match the size of the literal list, or indexing it throws.
            repeat(2) { i ->
                val subject = listOf("文科", "理科")[i]
                // This is a substring test on the raw string, so "理科" lights only the second box.
                // An empty string lights neither box.
                val selected = subject in subjectList   // 子串判断，简单直接
                Box(
                    modifier = Modifier
                        .padding(horizontal = 5.dp)
                        .height(40.dp)
                        .weight(1f)
                        .background(
                            if (selected) Color(0xFFFFF7F7) else Color.White,
                            RoundedCornerShape(8.dp)
                        )
                        .border(
                            1.dp,
                            Color(if (selected) 0xFFFFC9C7 else 0xFFDBDBDB),
                            RoundedCornerShape(8.dp)
                        )
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // 单选：subjectList 最终只含 "文科" 或 "理科" 之一
                            val current = subjectList.split(",")
                                .filter { it.isNotEmpty() }
                            // Splitting "" gives [""], which the filter above turns into an empty
                            // list. Example: with "文科" selected, tapping 文科 leaves an empty list,
                            // while tapping 理科 replaces the list with ["理科"].
                            val newList = if (subject in current) {
                                current.filterNot { it == subject }   // 已选再次点 → 取消
                            } else {
                                listOf(subject)                       // 未选 → 覆盖为当前
                            }
                            // An empty list joins to "", so tapping a selected box clears the
                            // selection completely.
                            onSubjectListChange(newList.joinToString(","))
                            // This runs after the list update and fires for both selecting and
                            // deselecting taps.
                            onSubjectChange(subject)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = subject,
                        color = if (selected) Color(0xFFFF3830) else Color.Black,
                        fontWeight = FontWeight.Bold,   // 加粗
                        fontSize = 16.sp,
                    )
                    // The corner badge appears only on the selected box. It is pinned to the
                    // bottom-end of the Box and loaded from the app's assets through Coil.
                    if (selected) {
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data("file:///android_asset/shouCiDengLu/角标.png")
                                .build(),
                            contentDescription = "选中标记",
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .size(16.dp)
                        )
                    }
                }
            }
        }
    }
}
