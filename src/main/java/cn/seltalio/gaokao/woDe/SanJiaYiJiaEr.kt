/*
 * Renders the 3+1+2 subject picker, in which the user takes one of 物理/历史 as the first subject and
 * two of four other subjects as second subjects. The file also holds two helpers that toggle names
 * in a comma-separated list. The composable keeps no selection of its own. It draws from the
 * firstSubject and secondSubject it is given, and each click reports a new value through the
 * change callbacks, so the caller must pass the new value back before any box changes colour.
 * After every change of either input, a LaunchedEffect rebuilds the combined name string and
 * reports it through onSubjectListChange.
 */
package cn.seltalio.gaokao.woDe

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import androidx.navigation.NavController

// Toggles one of 生物/地理/政治 in the comma-separated subject list (at most 3 entries)
private fun sanJiaSanZheJiangChoiceSubject(index: Int, subjects: String, onChange: (String) -> Unit) {
    // Filtering empty pieces makes "" parse as an empty list rather than [""], so "" toggled with
    // index 0 yields "生物".
    val currentSubjects = subjects.split(",").filter { it.isNotEmpty() }.toMutableList()
    // The index must be 0..2; anything else throws IndexOutOfBoundsException.
    val subject = listOf("生物", "地理", "政治")[index]
    
    // Removal is always allowed, even when the list already holds 3 entries; filter drops every
    // copy of the subject, so duplicates in the input vanish.
    val newList = if (currentSubjects.contains(subject)) {
        // Example: "生物,地理" with index 0 removes 生物 and reports "地理".
        currentSubjects.filter { it != subject }.toMutableList()
    } else {
        // A fourth subject is silently ignored, and onChange still fires with the unchanged list.
        if (currentSubjects.size < 3) currentSubjects.add(subject)
        // New names are appended at the end, so the order follows click order and not index order.
        // For example, "地理" plus index 2 gives "地理,政治".
        currentSubjects
    }
    
    // Removing the last remaining subject joins an empty list, so the reported string is "".
    onChange(newList.joinToString(","))
}

// Toggles 技术 in the comma-separated subject list (at most 3 entries)
private fun sanJiaSanZheJiangTechFilter(subjects: String, onChange: (String) -> Unit) {
    // The parsing is the same as in the choice helper, so an empty string gives an empty list and
    // not a list holding one blank entry.
    val currentSubjects = subjects.split(",").filter { it.isNotEmpty() }.toMutableList()
    
    // Example: "物理,技术" becomes "物理", while "化学,生物" becomes "化学,生物,技术".
    val newList = if (currentSubjects.contains("技术")) {
        currentSubjects.filter { it != "技术" }.toMutableList()
    } else {
        // When 3 subjects are already chosen, 技术 is not added and the same list is passed back.
        if (currentSubjects.size < 3) currentSubjects.add("技术")
        currentSubjects
    }
    
    onChange(newList.joinToString(","))
}

// 第一次登录-3+1+2（物理/历史选1，其余4选2）
@Composable
fun sanJiaYiJiaEr(
    navController: NavController,
    firstSubject: String?,
    secondSubject: Set<Int>,
    onFirstSubjectChange: (String) -> Unit,
    onSecondSubjectChange: (Set<Int>) -> Unit,
    onSubjectListChange: (String) -> Unit
) {
    val context = LocalContext.current
    // Remembered across recompositions but written only inside the effect, so it always holds the
    // last string passed to onSubjectListChange.
    var firstSubjectFlag by remember { mutableStateOf("") }
    
    // 选择科目后自动触发
    LaunchedEffect(firstSubject, secondSubject) {
        // The order must match the labelList used when drawing the second-subject boxes, since
        // both map the same index to a label.
        val labelList = listOf("化学", "生物", "地理", "政治")
        // Indices are sorted so the joined list has a stable order regardless of click order, e.g.
        // firstSubject "物理" with {3, 0} gives "物理,化学,政治".
        firstSubjectFlag = (listOfNotNull(firstSubject) + secondSubject.sorted().map { labelList[it] })
            .filter { it.isNotEmpty() }
            .joinToString(",")
        // Reports the string on every change of either selection, including the first composition,
        // so the caller receives "" before anything is picked.
        onSubjectListChange(firstSubjectFlag)
    }
    
    // Two sections are stacked vertically, each made of a label row followed by a row of
    // equal-width option boxes.
    Column {
        // 首选科目
        Row {
            Text(
                text = "首选科目",
                modifier = Modifier.padding(top = 20.dp),
                color = Color(0xFF666666),
                fontSize = 14.sp
            )
            Text(
                text = "(2选1)",
                modifier = Modifier.padding(top = 20.dp),
                color = Color(0xFF999999),
                fontSize = 14.sp
            )
        }
        // The selected box is found by string equality with firstSubject, so a null or
        // unrecognised value leaves both boxes unselected.
        val firstSubjectList = listOf("物理", "历史")
        Row(modifier = Modifier.padding(top = 15.dp)) {
            firstSubjectList.forEach { subject ->
                val isChecked = subject == firstSubject
                // Padding comes before background and border, so each coloured rounded rectangle
                // is inset 5dp on both sides, which leaves a 10dp gap between neighbours. Because
                // indication is null there is no ripple, and the colour change is the only click
                // feedback.
                Box(
                    modifier = Modifier.padding(horizontal = 5.dp).height(40.dp).weight(1f)
                        .background(if (isChecked) Color(0xFFFFF7F7) else Color.White, RoundedCornerShape(8.dp))
                        .border(1.dp, if (isChecked) Color(0xFFFFC9C7) else Color(0xFFDBDBDB), RoundedCornerShape(8.dp))
                        .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                            // Re-clicking the chosen first subject passes it again; there is no
                            // deselect, so once set it can only be switched.
                            onFirstSubjectChange(subject)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // A checked box shows red bold text and a corner badge, which Coil loads from
                    // the app's assets and which is pinned to the box's bottom-end corner.
                    Text(subject, color = if (isChecked) Color(0xFFFF3830) else Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    if (isChecked) {
                        AsyncImage(ImageRequest.Builder(LocalContext.current).data("file:///android_asset/shouCiDengLu/角标.png").build(), contentDescription = "右滑", modifier = Modifier.align(Alignment.BottomEnd).size(16.dp))
                    }
                }
            }
        }
        
        // 第二选择科目
        Row {
            Text(
                text = "次选科目",
                modifier = Modifier.padding(top = 20.dp),
                color = Color(0xFF666666),
                fontSize = 14.sp
            )
            Text(
                text = "(4选2)",
                modifier = Modifier.padding(top = 20.dp),
                color = Color(0xFF999999),
                fontSize = 14.sp
            )
        }
        // Boxes are identified by their position 0..3, and secondSubject stores these positions
        // and not names. The lookup in labelList therefore can never go out of range.
        Row(modifier = Modifier.padding(top = 15.dp)) {
            (0..3).forEach { idx ->
                val isChecked = secondSubject.contains(idx)
                Box(
                    modifier = Modifier.padding(horizontal = 5.dp).height(40.dp).weight(1f)
                        .background(if (isChecked) Color(0xFFFFF7F7) else Color.White, RoundedCornerShape(8.dp))
                        .border(1.dp, if (isChecked) Color(0xFFFFC9C7) else Color(0xFFDBDBDB), RoundedCornerShape(8.dp))
                        .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                            // Deselecting is always possible; with 2 already chosen, a third click
                            // returns the same set, so the selection never exceeds 2.
                            val newSet = if (secondSubject.contains(idx)) {
                                // The set is copied before it changes, so the caller's set is
                                // never mutated and a new instance is reported.
                                secondSubject.toMutableSet().apply { remove(idx) }
                            } else if (secondSubject.size < 2) {
                                // Example: {0} plus a click on 政治 (index 3) gives {0, 3}.
                                secondSubject.toMutableSet().apply { add(idx) }
                            } else {
                                // Here the caller gets back the exact set instance it passed in.
                                secondSubject
                            }
                            // Called even when the set is unchanged, so the caller must tolerate a
                            // no-op update.
                            onSecondSubjectChange(newSet)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // Positions 0..3 must name the same subjects as the effect's labelList,
                    // because the index stored on click is turned back into a name there.
                    val labelList = listOf("化学", "生物", "地理", "政治")
                    Text(labelList[idx], color = if (isChecked) Color(0xFFFF3830) else Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    if (isChecked) {
                        AsyncImage(ImageRequest.Builder(LocalContext.current).data("file:///android_asset/shouCiDengLu/角标.png").build(), contentDescription = "右滑", modifier = Modifier.align(Alignment.BottomEnd).size(16.dp))
                    }
                }
            }
        }
    }
}

