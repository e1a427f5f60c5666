/*
 * Draws the score-type and subject-choice panel of a form and holds no state of its own. The
 * caller passes in the current type index and the chosen subjects as a comma-separated string.
 * Every tap sends a new value back through onScoreTypeChange or onSubjectListChange, and the look
 * changes only after the caller stores that value and recomposes. The two-half switch sends its
 * taps through toggleScoreType, which flips the index between 0 and 1. The six subject tiles, in
 * two rows of three, add or remove their own name from the string and show a corner badge while
 * selected.
 */
package cn.seltalio.gaokao.woDe

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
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

//选科列表
@Composable
fun sanJiaSanJingJinHu(
    subjectList: String,
    onSubjectListChange: (String) -> Unit,
    selectedIndex: Int,
    onScoreTypeChange: (Int) -> Unit,
) {

    // The column stacks, from top to bottom, the title row with the type switch, a divider, the
    // subject heading and the two tile rows. The subject tiles use offset(x = 5.dp), which moves
    // each tile right after layout without changing its width. Neighbouring tiles therefore keep
    // no gap between them, while the weight(1f) slots still split each row into three equal parts.
    Column(
        modifier = Modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {


        //title
        Row(
            modifier = Modifier.height(40.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title and the switch share one 40dp row, centred vertically, so the 17sp label
            // lines up with the middle of the 40dp switch. The switch has a 1dp grey border and a
            // light grey fill, and the selected half draws its own white rounded box with a
            // matching border over that fill, so it reads as a raised segment.
            Text("成绩类型", fontSize = 17.sp)

            // Pushes the type switch to the right edge of the title row.
            Spacer(modifier = Modifier.weight(1f))

            //组件
            Row(
                modifier = Modifier
                    .width(172.dp)
                    .height(40.dp)
                    .border(1.dp, Color(0xFFDBDBDB), RoundedCornerShape(8.dp))
                    .background(Color(0xFFFAFAFA), RoundedCornerShape(8.dp)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Two halves of one control. Index 0 is 本科 and index 1 is 专科, matching
                // selectedIndex.
                repeat(2) { number ->

                    val shiFouXuanZhong = number == selectedIndex

                    // Each half takes equal weight inside the fixed 172dp row. Only the selected
                    // half gets a white fill and a visible border.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(40.dp)
                            .background(
                                if (shiFouXuanZhong) Color.White else Color.Transparent,
                                RoundedCornerShape(8.dp)
                            )
                            .border(
                                1.dp,
                                if (shiFouXuanZhong) Color(0xFFDBDBDB) else Color.Transparent,
                                RoundedCornerShape(8.dp)
                            )
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // The current selectedIndex is passed, not this box's number.
                                // Tapping either half therefore flips the type between 0 and 1,
                                // even when the tapped half is already selected.
                                toggleScoreType(onScoreTypeChange, selectedIndex)
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        // The label is picked by the box's number, not by selectedIndex, so 本科
                        // always sits on the left and 专科 on the right. repeat(2) only gives 0 and
                        // 1, so the empty-string branch never shows. The halves differ only in
                        // label colour, fill and border. A selectedIndex outside 0 and 1 leaves
                        // both halves drawn as unselected, and a tap on either half then sends 0.
                        Text(
                            when (number) {
                                // The labels keep a leading space.
                                0 -> " 本科"
                                // Example: with selectedIndex 1, this half is drawn white with a
                                // red label, and a tap on it calls onScoreTypeChange(0).
                                1 -> " 专科"
                                else -> ""
                            },
                            color = if (shiFouXuanZhong) Color(0xFFFF3830) else Color.Black,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            }
        }

        // Thin rule between the score-type row and the subject grid.
        Divider(
            modifier = Modifier.padding(top = 20.dp, bottom = 20.dp),
            color = Color(0xFFDBDBDB),
            thickness = 0.5.dp
        )

        // Heading for the subject grid, followed by the "choose 3 of 6" hint.
        Row {
            // offset() with no arguments moves by zero in both directions, so both texts keep
            // their natural position and size.
            Text("选择科目", modifier = Modifier.offset(), color = Color.Black, fontSize = 17.sp)
            // The hint uses a smaller 14sp grey font. The two texts share one Row with no spacing,
            // so the hint starts right where the heading ends.
            Text("(6选3)", modifier = Modifier.offset(), color = Color(0xFF999999), fontSize = 14.sp)
        }

        //物理
        Row(
            modifier = Modifier.padding(top = 15.dp),
        ) {

            //外列表
            repeat(3) { count ->
                val subjectNames = listOf<String>("物理", "历史", "化学")
                // count runs 0 to 2, so it always stays inside the three-name list.
                val mingZi = subjectNames[count]

                // Selected state comes only from the subjectList string, not from local state. A
                // tap changes the look only after the caller passes back the updated string.
                val shiFouXuanZhong = subjectList.contains(mingZi)

                ///文字
                Box(
                    modifier = Modifier
                        .offset(x = 5.dp)
                        .height(40.dp)
                        .weight(1f)
                        .background(
                            if (shiFouXuanZhong) Color(0xFFFFF7F7) else Color.White,
                            RoundedCornerShape(8.dp)
                        )
                        .border(
                            1.dp,
                            if (shiFouXuanZhong) Color(0xFFFFC9C7) else Color(0xFFDBDBDB),
                            RoundedCornerShape(8.dp)
                        )
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // toggle this subject in the selection
                            if (shiFouXuanZhong) {
                                // Selection is kept as one comma-separated string of subject
                                // names, as the other pickers keep it. Example: "物理,化学" becomes
                                // "化学".
                                onSubjectListChange(subjectList.split(",").filter { it != mingZi }.joinToString(","))
                            } else {
                                // Appends with a comma and no cap on the count, so the "6选3"
                                // label is not enforced here. The six names share no characters,
                                // so contains on the joined string still matches exactly one
                                // subject.
                                onSubjectListChange(if (subjectList.isEmpty()) mingZi else "$subjectList,$mingZi")
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // The text colour switches to red when selected, matching the tinted
                    // background and border.
                    Text(
                        mingZi,
                        color = if (shiFouXuanZhong) Color(0xFFFF3830) else Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )

                    //标识
                    if (shiFouXuanZhong) {
                        // The badge is built only inside the selected branch, so unselected tiles
                        // make no image request. It is aligned to the Box's bottom-end corner and
                        // drawn after the name, so it lies over the tile's corner, and only its
                        // width is fixed at 16dp. Example of the whole toggle: starting from an
                        // empty string, tapping 物理 sends "物理" and tapping 生物 sends "物理,生物". Both
                        // tiles show this badge once the caller passes that string back.
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data("file:///android_asset/shouCiDengLu/角标.png")
                                .build(),
                            contentDescription = "选中标记",
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .width(16.dp)
                        )
                    }
                }


            }

        }


        // Second row of the grid. It uses the same toggle rules as the row above.
        Row(
            modifier = Modifier.padding(top = 15.dp),
        ) {

            //外列表
            repeat(3) { count ->
                val subjectNames = listOf<String>("生物", "地理", "政治")
                // count runs 0 to 2 over the second set of three names.
                val mingZi = subjectNames[count]

                // Same rule as the first row: membership is a substring test on the shared
                // subjectList string.
                val shiFouXuanZhong = subjectList.contains(mingZi)

                ///文字
                Box(
                    modifier = Modifier
                        .offset(x = 5.dp)
                        .height(40.dp)
                        .weight(1f)
                        .background(
                            if (shiFouXuanZhong) Color(0xFFFFF7F7) else Color.White,
                            RoundedCornerShape(8.dp)
                        )
                        .border(
                            1.dp,
                            if (shiFouXuanZhong) Color(0xFFFFC9C7) else Color(0xFFDBDBDB),
                            RoundedCornerShape(8.dp)
                        )
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // toggle this subject in the selection
                            if (shiFouXuanZhong) {
                                // Removes this name from the comma-separated string, as in the
                                // first row.
                                onSubjectListChange(subjectList.split(",").filter { it != mingZi }.joinToString(","))
                            } else {
                                // Appends the name after a comma, and nothing here limits how
                                // many names the string holds.
                                onSubjectListChange(if (subjectList.isEmpty()) mingZi else "$subjectList,$mingZi")
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        mingZi,
                        color = if (shiFouXuanZhong) Color(0xFFFF3830) else Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )

                    //标识
                    if (shiFouXuanZhong) {
                        // Same asset corner mark as the first row, shown only when this subject is
                        // selected.
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data("file:///android_asset/shouCiDengLu/角标.png")
                                .build(),
                            contentDescription = "选中标记",
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .width(16.dp)
                        )
                    }
                }
            }

        }


    }
}
//点击成绩类型
private fun toggleScoreType(
    onScoreTypeChange: (Int) -> Unit,
    selectedIndex: Int
) {
    // Maps 0 to 1 and any other value to 0, so a stored index of 1, or anything out of range,
    // comes back as 0. Example: index 0 gives 1, index 1 gives 0, index 5 gives 0.
    // Reports the new index to the caller. This function keeps no state of its own.
    onScoreTypeChange.invoke(if (selectedIndex == 0) 1 else 0)

}
