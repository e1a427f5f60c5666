/*
 * Draws a six-subject picker in two rows of three and lets at most three subjects be chosen. The
 * caller owns the choice as a comma-separated string. Each tile decides its look by whether that
 * string contains its name. Each tap parses the string into a list, toggles the tile's name and
 * hands the rejoined string back through onSubjectListChange. Both rows read and write the same
 * string, so the limit of three counts across both rows. Nothing is stored here, so a tap has no
 * visible effect until the caller passes the new string back.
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest

// subjectList holds the chosen subjects as a comma-separated string; at most 3 may be chosen.
@Composable
fun sanJiaSanLuQiong(
    subjectList: String,
    onSubjectListChange: (String) -> Unit
) {
    // 组一：物理、历史、化学
    val groupOneSubjects = listOf("物理", "历史", "化学")
    // 组二：生物、地理、政治
    val groupTwoSubjects = listOf("生物", "地理", "政治")

    // 面板容器
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // 标题
        Row {
            // padding() with no arguments adds no space, so the heading and the grey hint sit
            // directly side by side.
            Text(
                text = "选择科目",
                modifier = Modifier.padding(),
                color = androidx.compose.ui.graphics.Color.Black,
                fontSize = 17.sp
            )
            // The hint's count of three matches the size < 3 check that the tap handlers make
            // before they add a subject.
            Text(
                text = "(6选3)",
                modifier = Modifier.padding(),
                color = androidx.compose.ui.graphics.Color(0xFF999999),
                fontSize = 14.sp
            )
        }

        // 第一行：物理、历史、化学
        Row(
            modifier = Modifier.padding(top = 15.dp)
        ) {
            // Selection is rendered from a substring match, while the click handler below works on
            // the split list. For these six fixed names this gives the same result, so the
            // highlight always agrees with what a tap will toggle.
            groupOneSubjects.forEach { subject ->
                val isSelected = subjectList.contains(subject)
                // A selected tile gets a pale red fill, and unselected tiles are white. Each
                // colour is worked out once per recomposition from isSelected and reused by the
                // modifiers below.
                val bgColor = if (isSelected) {
                    androidx.compose.ui.graphics.Color(0xFFFFF7F7)
                } else {
                    androidx.compose.ui.graphics.Color.White
                }
                // The border changes from grey to light red together with the fill, so both switch
                // in the same recomposition.
                val borderColor = if (isSelected) {
                    androidx.compose.ui.graphics.Color(0xFFFFC9C7)
                } else {
                    androidx.compose.ui.graphics.Color(0xFFDBDBDB)
                }

                // Remembered once per tile, because forEach over a fixed list calls this in the
                // same order on every recomposition. Passing it together with indication = null
                // removes the ripple, so the background and border colours are the only visual
                // feedback.
                val interactionSource = remember { MutableInteractionSource() }
                // Each tile has 5dp of horizontal padding, which leaves 10dp between neighbours
                // and 5dp at each end of the row. The padding sits inside each weight(1f) slot, so
                // the three slots stay equal and the drawn tiles are 10dp narrower than their
                // slots.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 5.dp)
                        .height(40.dp)
                        .weight(1f)
                        .background(bgColor, RoundedCornerShape(8.dp))
                        .border(1.dp, borderColor, RoundedCornerShape(8.dp))
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null
                        ) {
                            // 切换选中状态
                            val currentList = subjectList.split(",").filter { it.isNotEmpty() }
                            // The list is rebuilt from subjectList on each tap rather than kept in
                            // local state, so the caller's string is the single source of truth.
                            // Splitting an empty string yields [""], and the isNotEmpty filter
                            // turns that into an empty list so no blank entry is counted toward
                            // the limit.
                            val newList = if (currentList.contains(subject)) {
                                // 如果已选中，则取消选择
                                currentList.filter { it != subject }
                            } else {
                                // 如果未选中且未达上限，则添加选择
                                if (currentList.size < 3) {
                                    // New subjects are appended at the end, so the order of the
                                    // string follows tap order, not display order. For example,
                                    // tapping 化学 and then 物理 gives "化学,物理".
                                    currentList + subject
                                } else {
                                    // At the limit of 3, a tap on an unselected subject still
                                    // calls onSubjectListChange, but with the same string. The
                                    // caller gets no separate signal that the choice was rejected.
                                    currentList
                                }
                            }
                            // Joining an empty list gives "", which the split-and-filter step
                            // above reads back as zero subjects. Deselecting the last subject
                            // therefore round-trips cleanly.
                            onSubjectListChange(newList.joinToString(","))
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // The label is bold, and it turns red while selected to match the tinted fill
                    // and border.
                    Text(
                        text = subject,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        color = if (isSelected) androidx.compose.ui.graphics.Color(0xFFFF3830) else androidx.compose.ui.graphics.Color.Black
                    )
                    // 选中标记
                    if (isSelected) {
                        // The context is read inside the isSelected branch, so the image request
                        // is only built for tiles that are currently selected.
                        val context = LocalContext.current
                        // Drawn after the Text inside the Box, so the badge sits above the label,
                        // pinned to the bottom-end corner. The asset path must exist under
                        // assets/shouCiDengLu, or the badge is simply not shown.
                        AsyncImage(
                            model = ImageRequest.Builder(context)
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

        // 第二行：生物、地理、政治
        Row(
            modifier = Modifier.padding(top = 15.dp)
        ) {
            // The tiles in this row follow the same rules as the first row, and both rows share
            // the limit of 3 because both read and write the same subjectList. For example, 物理, 化学
            // and 生物 together fill the limit, and no other subject can be added until one is
            // deselected.
            groupTwoSubjects.forEach { subject ->
                val isSelected = subjectList.contains(subject)
                // These colours repeat the first row's values exactly, so a change to the tile
                // look must be made in both rows.
                val bgColor = if (isSelected) {
                    androidx.compose.ui.graphics.Color(0xFFFFF7F7)
                } else {
                    androidx.compose.ui.graphics.Color.White
                }
                val borderColor = if (isSelected) {
                    androidx.compose.ui.graphics.Color(0xFFFFC9C7)
                } else {
                    androidx.compose.ui.graphics.Color(0xFFDBDBDB)
                }

                // Placed in the same call order as the first row's tiles, giving each of the six
                // tiles its own remembered source.
                val interactionSource = remember { MutableInteractionSource() }
                // This uses the same 5dp padding and equal weights as the first row, so the tiles
                // in the two rows line up column by column.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 5.dp)
                        .height(40.dp)
                        .weight(1f)
                        .background(bgColor, RoundedCornerShape(8.dp))
                        .border(1.dp, borderColor, RoundedCornerShape(8.dp))
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null
                        ) {
                            // 切换选中状态
                            val currentList = subjectList.split(",").filter { it.isNotEmpty() }
                            // Example across both rows: from "物理,化学,生物", a tap on 地理 finds 3
                            // entries and keeps the list as it is. A tap on 生物 removes it and
                            // sends "物理,化学". After that, a tap on 地理 sends "物理,化学,地理".
                            val newList = if (currentList.contains(subject)) {
                                // 如果已选中，则取消选择
                                currentList.filter { it != subject }
                            } else {
                                // 如果未选中且未达上限，则添加选择
                                if (currentList.size < 3) {
                                    // The name is appended at the end, so the string keeps the
                                    // order in which the subjects were tapped.
                                    currentList + subject
                                } else {
                                    // With three already chosen, the unchanged list is still sent
                                    // back, so the caller receives a call with an equal string.
                                    currentList
                                }
                            }
                            // The list never holds empty entries, so joining never produces
                            // leading, trailing or doubled commas.
                            onSubjectListChange(newList.joinToString(","))
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // The name is bold and 16sp, and it turns red while selected, matching the
                    // first row's labels.
                    Text(
                        text = subject,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        color = if (isSelected) androidx.compose.ui.graphics.Color(0xFFFF3830) else androidx.compose.ui.graphics.Color.Black
                    )
                    // 选中标记
                    if (isSelected) {
                        // The context is read only for selected tiles, so unselected tiles build
                        // no image request.
                        val context = LocalContext.current
                        // The 16dp badge from the app's assets is pinned to the tile's bottom-end
                        // corner, over the label.
                        AsyncImage(
                            model = ImageRequest.Builder(context)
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
