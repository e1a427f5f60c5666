/*
 * Shows the user's favourite schools as a four-column grid of round logos and names, ending with
 * an add cell. One null entry is appended to stand for the add cell, the list is chunked into rows
 * of four, and a short final row is filled with weighted spacers so every cell keeps the same
 * width. Expansion is local remembered state toggled by a text under the grid. The caller only
 * supplies schools and handles add and selection taps.
 */
package cn.seltalio.gaokao.HomePage.widget.favorites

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

/**
 * 已收藏院校宫格：每行 4 所，收起时只显示前两行，末尾一格为"添加"
 */
@Composable
fun FavoriteSchoolsGrid(
    modifier: Modifier = Modifier,
    schools: List<FavoriteSchool>,
    onAddClick: () -> Unit = {},
    onSchoolSelected: (FavoriteSchool) -> Unit = {},
) {
    var expanded by remember { mutableStateOf(false) }
    // When collapsed, 7 schools plus the add cell fill exactly two rows of four.
    val collapsedCount = 7
    // With 10 schools collapsed, take(7) keeps the first seven; when expanded, or with 7 or fewer
    // schools, the whole list is used.
    val shown = if (expanded || schools.size <= collapsedCount) schools else schools.take(collapsedCount)
    // Appending null makes the add cell the last entry, so even an empty list shows one row
    // holding just the add cell.
    val cells: List<FavoriteSchool?> = shown + null
    Column(modifier = modifier.fillMaxWidth().background(Color.White).padding(horizontal = 16.dp, vertical = 12.dp)) {
        // Expanded with 10 schools, the 11 cells chunk into rows of 4, 4 and 3.
        cells.chunked(4).forEach { row ->
            Row(modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
                // A null cell calls onAddClick and any other cell calls onSchoolSelected with its
                // school; the whole cell column is the tap target.
                row.forEach { school ->
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { if (school == null) onAddClick() else onSchoolSelected(school) },
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        if (school == null) {
                            Box(
                                modifier = Modifier.size(44.dp).border(0.5.dp, Color(0xFFE0E0E0), CircleShape),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(text = "+", color = Color(0xFF999999), fontSize = 20.sp)
                            }
                            Text(text = "添加", color = Color(0xFF999999), fontSize = 12.sp, modifier = Modifier.padding(top = 4.dp))
                        } else {
                            // Logos are cropped into a 44dp circle, and names are cut to one line
                            // with an ellipsis.
                            AsyncImage(
                                model = school.logoUrl,
                                contentDescription = school.name,
                                modifier = Modifier.size(44.dp).clip(CircleShape),
                                contentScale = ContentScale.Crop
                            )
                            Text(
                                text = school.name,
                                color = Color(0xFF333333),
                                fontSize = 12.sp,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                modifier = Modifier.padding(top = 4.dp, start = 2.dp, end = 2.dp)
                            )
                        }
                    }
                }
                // Pads a short last row, e.g. 3 cells get 1 spacer, so cell widths match those in
                // full rows.
                repeat(4 - row.size) { Spacer(modifier = Modifier.weight(1f)) }
            }
        }
        // The toggle appears only with more than 7 schools, since otherwise nothing is hidden.
        if (schools.size > collapsedCount) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                Text(
                    text = if (expanded) "收起" else "展开全部",
                    color = Color(0xFF999999),
                    fontSize = 12.sp,
                    modifier = Modifier
                        .padding(top = 6.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { expanded = !expanded }
                )
            }
        }
    }
}
