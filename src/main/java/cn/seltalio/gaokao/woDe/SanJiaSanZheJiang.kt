/*
 * Draws a seven-subject picker that allows at most three choices. 物理, 历史 and 化学 sit on the first
 * row, 生物, 地理 and 政治 on the second, and 技术 alone on the third. The caller owns the choice as a
 * comma-separated string. Each tile marks itself selected when the string contains its name. Each
 * tap splits the string, toggles that one name under the shared limit and sends the rejoined
 * string back. All seven tiles read and write the same string, so the limit counts across all
 * three rows.
 */
package cn.seltalio.gaokao.woDe

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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

@Composable
fun sanJiaSanZheJiang(subjectList: String, onSubjectListChange: (String)->Unit) {
    // subjectList is a comma-separated string that the caller owns. This composable only reads it
    // and reports the new string through onSubjectListChange, so the parent must store the value
    // for a selection to show.
    Column(Modifier.fillMaxWidth()) {
        // The heading row holds a black 17sp title followed by a smaller grey count hint.
        Row {
            // Modifier.padding() with no values adds nothing, so the heading and the hint sit
            // flush together.
            Text("选择科目", Modifier.padding(), color = Color.Black, fontSize = 17.sp)
            // The seven counted here are the six tiles in the first two rows plus the single 技术
            // tile.
            Text("(7选3)", Modifier.padding(), color = Color(0xFF999999), fontSize = 14.sp)
        }
        Row(Modifier.padding(top = 15.dp)) {
            // The array order sets the left-to-right order of the tiles.
            val mainSubjectArray = arrayOf("物理","历史","化学")
            // Each tile calls remember inside forEach over a fixed array. The calls therefore
            // happen in the same order every time, and each tile keeps its own interaction source
            // across recompositions.
            mainSubjectArray.forEach { subject->
                val isSelected = subjectList.contains(subject)
                // The weight of 1 gives each of the three boxes an equal third of the row.
                Box(Modifier
                    .padding(horizontal = 5.dp)
                    .height(40.dp)
                    .weight(1f)
                    .background(if (isSelected) Color(0xFFFFF7F7) else Color.White, RoundedCornerShape(8.dp))
                    .border(1.dp, if (isSelected) Color(0xFFFFC9C7) else Color(0xFFDBDBDB), RoundedCornerShape(8.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // Empty segments are dropped so that an empty subjectList yields an empty
                        // list rather than [""], and stray commas are ignored.
                        val list = subjectList.split(",").filter { it.isNotEmpty() }
                        // The callback always fires, even when nothing changes. For example,
                        // "物理,化学" plus a tap on 历史 gives "物理,化学,历史", because new picks are
                        // appended in tap order.
                        onSubjectListChange(
                            (if (list.contains(subject)) {
                                // Tapping a selected subject removes every copy of it, which also
                                // clears duplicates.
                                list.filter{it != subject}
                            } else {
                                // The limit is three. When three are already chosen, a tap on an
                                // unselected subject returns the same list, so the tap has no
                                // visible effect.
                                if (list.size>=3) list else list + subject
                            }).joinToString(",")
                        )
                    }, contentAlignment = Alignment.Center) {
                    Text(
                        subject,
                        color = if (isSelected) {
                            Color(0xFFFF3830)
                        } else Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // The badge is composed only while the tile is selected, so it appears and
                    // disappears with the tile's state.
                    if (isSelected) {
                        // Corner badge marking the selected subject
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data("file:///android_asset/shouCiDengLu/角标.png")
                                .build(),
                            contentDescription = "选中标记",
                            modifier = Modifier.align(Alignment.BottomEnd).size(16.dp)
                        )
                    }
                }
            }
        }
        // The second row follows the same toggle and limit rules as the first, with its own three
        // subjects.
        Row(Modifier.padding(top = 15.dp)) {
            // The second row declares its own array under the same name. Each Row lambda has its
            // own scope, so the two names do not clash.
            val mainSubjectArray = arrayOf("生物","地理","政治")
            mainSubjectArray.forEach { subject->
                val isSelected = subjectList.contains(subject)
                Box(Modifier
                    .padding(horizontal = 5.dp)
                    .height(40.dp)
                    .weight(1f)
                    .background(if (isSelected) Color(0xFFFFF7F7) else Color.White, RoundedCornerShape(8.dp))
                    .border(1.dp, if (isSelected) Color(0xFFFFC9C7) else Color(0xFFDBDBDB), RoundedCornerShape(8.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // Example: from an empty string, tapping 生物 splits to an empty list, adds
                        // the name and sends "生物".
                        val list = subjectList.split(",").filter { it.isNotEmpty() }
                        onSubjectListChange(
                            (if (list.contains(subject)) {
                                // Removal filters out every entry equal to the name, so a string
                                // holding 生物 twice loses both copies.
                                list.filter{it != subject}
                            } else {
                                // size >= 3 keeps the list unchanged, so a fourth pick is refused.
                                // For example, "物理,化学,历史" plus a tap on 地理 sends "物理,化学,历史" again.
                                if (list.size>=3) list else list + subject
                            }).joinToString(",")
                        )
                    }, contentAlignment = Alignment.Center) {
                    Text(
                        subject,
                        color = if (isSelected) {
                            Color(0xFFFF3830)
                        } else Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    if (isSelected) {
                        // This is the same 16dp corner badge as in the first row.
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data("file:///android_asset/shouCiDengLu/角标.png")
                                .build(),
                            contentDescription = "选中标记",
                            modifier = Modifier.align(Alignment.BottomEnd).size(16.dp)
                        )
                    }
                }
            }
        }
        // The single 技术 box sits with weight 1 beside a spacer with weight 2, so it keeps the same
        // width as one box in the rows above.
        Row(Modifier.padding(top = 15.dp)) {
            // 技术 does not occur inside any other subject name, so the substring test lights only
            // this tile.
            val isSelected = subjectList.contains("技术")
            Box(Modifier
                .padding(horizontal = 5.dp)
                .height(40.dp)
                .weight(1f)
                .background(if (isSelected) Color(0xFFFFF7F7) else Color.White, RoundedCornerShape(8.dp))
                .border(1.dp, if (isSelected) Color(0xFFFFC9C7) else Color(0xFFDBDBDB), RoundedCornerShape(8.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // This applies the same parse, toggle and three-item limit as the other rows,
                    // with the subject fixed to 技术.
                    val list = subjectList.split(",").filter { it.isNotEmpty() }
                    // Example: from "物理,生物", a tap sends "物理,生物,技术". A second tap on the now
                    // selected tile sends "物理,生物".
                    onSubjectListChange(
                        (if (list.contains("技术")) {
                            list.filter{it != "技术"}
                        } else {
                            if (list.size>=3) list else list + "技术"
                        }).joinToString(",")
                    )
                }, contentAlignment = Alignment.Center) {
                // The label and badge below follow the same colour and placement rules as the
                // other six tiles.
                Text(
                    "技术",
                    color = if (isSelected) {
                        Color(0xFFFF3830)
                    } else Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                if (isSelected) {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data("file:///android_asset/shouCiDengLu/角标.png")
                            .build(),
                        contentDescription = "选中标记",
                        modifier = Modifier.align(Alignment.BottomEnd).size(16.dp)
                    )
                }
            }
            // This fills the remaining two thirds so the 技术 box lines up with the left column.
            Spacer(Modifier.weight(2f))
        }
    }
}
