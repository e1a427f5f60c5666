/*
 * Builds a scrolling filter page of five headed groups of chips laid out three per row. A chip
 * shows as selected when its value is in selectedTypes, and tapping it hands that value to
 * onTypeToggle. No selection state is kept here: the caller must update selectedTypes in the
 * callback for a chip to change. The object of the same name supplies the headings as
 * LazyItemScope extensions, which the top-level function interleaves with grid items from
 * typeGridItem. The object also exposes composable lambdas for a sheet's close icon and confirm
 * label.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.network.models.FilterItem
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.SelectableChip

object SchoolTypeContent {
    
    @Composable
    fun LazyItemScope.SchoolLevel() {
        SectionTitle("院校层次")
    }
    
    @Composable
    fun LazyItemScope.SchoolType() {
        SectionTitle("院校类型")
    }
    
    @Composable
    fun LazyItemScope.SchoolNature() {
        SectionTitle("院校性质")
    }
    
    @Composable
    fun LazyItemScope.SchoolTag() {
        SectionTitle("院校标签")
    }
    
    @Composable
    fun LazyItemScope.BelongTo() {
        SectionTitle("所属部位")
    }
    
    @Composable
    fun LazyItemScope.BottomSpacer() {
        Spacer(modifier = Modifier.height(16.dp))
    }
    
    /**
     * Stored as a lambda value rather than declared as a function, so it can be handed straight to
     * a slot parameter.
     */
    val SheetCloseButton: @Composable () -> Unit = {
        Icon(Icons.Default.Close, contentDescription = "关闭", tint = Color(0xFF999999))
    }
    
    /**
     * The RowScope receiver lets this lambda fill a row-scoped slot. It draws only the white
     * label, so any background must come from the caller.
     */
    val SheetConfirmButton: @Composable RowScope.() -> Unit = {
        Text("确定", color = Color.White, fontSize = 15.sp)
    }
}

/**
 * 院校类型标签页：层次、类型、性质、标签、所属部位各一组可多选标签，按值切换选中
 */
@Composable
fun SchoolTypeContent(
    schoolLevels: List<FilterItem>,
    schoolLabels: List<FilterItem>,
    schoolNatures: List<FilterItem>,
    schoolTypes: List<FilterItem>,
    zhuGuanBus: List<FilterItem>,
    selectedTypes: List<String>,
    onTypeToggle: (String) -> Unit
) {
    // The 60dp bottom padding shrinks the viewport, and the 16dp BottomSpacer item adds to it.
    // Scrolled to the end, the last chips sit 76dp above the list's outer bottom edge.
    LazyColumn(modifier = Modifier.fillMaxSize().padding(start = 16.dp, end = 16.dp, bottom = 60.dp)) {
        // The headings are member extensions of the object, so they resolve inside the item blocks
        // only within this with block.
        with(SchoolTypeContent) {
            item { SchoolLevel() }
            // Each heading is followed by its own list. Note the pairings: schoolLabels go under
            // the tag heading and zhuGuanBus under the belong-to heading.
            typeGridItem(schoolLevels, selectedTypes, onTypeToggle)
            item { SchoolType() }
            typeGridItem(schoolTypes, selectedTypes, onTypeToggle)
            item { SchoolNature() }
            typeGridItem(schoolNatures, selectedTypes, onTypeToggle)
            item { SchoolTag() }
            typeGridItem(schoolLabels, selectedTypes, onTypeToggle)
            item { BelongTo() }
            typeGridItem(zhuGuanBus, selectedTypes, onTypeToggle)
            item { BottomSpacer() }
        }
    }
}

@Composable
internal fun SectionTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
        color = Color(0xFF333333),
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * Adds exactly one item holding the whole grid, so a long group is composed as a whole rather than
 * row by row. An empty options list still adds an empty item. All groups check the same
 * selectedTypes, so a value that appears in two groups shows as selected in both.
 */
private fun LazyListScope.typeGridItem(
    options: List<FilterItem>,
    selectedTypes: List<String>,
    onTypeToggle: (String) -> Unit
) = item {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // Splits the options into rows of three; for example, 7 options give rows of 3, 3 and 1.
        options.chunked(3).forEach { row ->
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                row.forEach { option ->
                    SelectableChip(
                        text = option.name,
                        selected = option.value in selectedTypes,
                        onClick = { onTypeToggle(option.value) },
                        modifier = Modifier.weight(1f)
                    )
                }
                // Fills a short row with weighted spacers so every chip keeps one third of the
                // width. With 1 chip, 2 spacers are added and the chip takes a third of the row
                // after the two 10dp gaps.
                repeat(3 - row.size) { Spacer(modifier = Modifier.weight(1f)) }
            }
        }
    }
}
