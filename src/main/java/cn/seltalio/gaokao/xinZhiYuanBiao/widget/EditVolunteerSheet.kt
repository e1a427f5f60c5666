/*
 * Keeps an editable copy of a volunteer table while the sheet is open and hands it back through
 * onSave. The copy lives in two MutableState lists built from result, and only one of them is
 * used: groups with their majors for a group table, majors alone otherwise. The drag callback and
 * the row composables edit the copy by writing new lists into that same state, which recomposes
 * the LazyColumn; nothing reaches the caller until 保存. Rows are extensions of
 * ReorderableCollectionItemScope so that their drag icon can serve as the long-press handle inside
 * ReorderableItem.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao.widget

// The 编辑志愿表 sheet of the detail pages: a reorderable list (long-press to drag) of the table's
// groups (group tables, aspirationType 1) or majors, each removable, saved in the order shown. Its compiled item lambdas are ItemContent.kt
// and ItemSpecialContent.kt (GroupDetailContent / ItemSpecialDetailContent rows); the key and
// content-type lambdas are ItemKeyLookup*.kt / ItemContentTypeLookup*.kt.

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.network.models.AspirationDetail2026Result
import cn.seltalio.gaokao.network.models.SchoolScore2026
import sh.calvin.reorderable.ReorderableCollectionItemScope
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

/** One group of a group table with its chosen majors; rankValue as in EditVolunteerItem. */
data class EditVolunteerGroup(
    val schoolName: String,
    val schoolCode: String? = null,
    val groupNum: String? = null,
    val rate: String = "",
    val rateType: String = "",
    val rankValue: Int = Int.MAX_VALUE,
    val items: List<EditVolunteerItem> = emptyList(),
)

/**
 * An aspirationType of 1 means a group table; any other value is edited as a table of majors.
 * result is read only when the copy is first built or when result changes.
 */
@Composable
fun EditVolunteerSheet(
    show: Boolean,
    aspirationId: String,
    name: String,
    aspirationType: Int,
    result: AspirationDetail2026Result?,
    onDismiss: () -> Unit,
    onSave: (String, String, List<EditVolunteerItem>) -> Unit,
) {
    /**
     * Returning before any remember call drops the edited copy whenever the sheet is hidden, so
     * reopening starts again from result and unsaved changes are lost.
     */
    if (!show) return
    val context = LocalContext.current
    val isGroup = aspirationType == 1
    /**
     * Keyed on result, so a new result replaces the copy and throws away any edits made to the old
     * one.
     */
    val groups = remember(result) { mutableStateOf(if (isGroup) editGroupsOf(result) else emptyList()) }
    val items = remember(result) { mutableStateOf(if (isGroup) emptyList() else editItemsOf(result)) }
    val listState = rememberLazyListState()
    /**
     * from and to are LazyColumn item indexes, and they equal list positions because every item in
     * the list is a row of the edited list. The entry is removed and then reinserted: moving from
     * 0 to 2 in [A, B, C] removes A, leaving [B, C], then inserts it at 2, giving [B, C, A].
     */
    val reorderableState = rememberReorderableLazyListState(listState) { from, to ->
        if (isGroup) {
            groups.value = groups.value.toMutableList().apply { add(to.index, removeAt(from.index)) }
        } else {
            items.value = items.value.toMutableList().apply { add(to.index, removeAt(from.index)) }
        }
    }

    /**
     * The sheet takes 0.85 of the parent's height. The list gets whatever the header, hint and
     * save button leave over, through weight(1f).
     */
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.85f)
            .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            // swallow clicks so they don't reach the dismissing backdrop
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = "编辑志愿表", modifier = Modifier.weight(1f), fontSize = 17.sp, fontWeight = FontWeight.Bold)
            Icon(
                Icons.Default.Close,
                contentDescription = "关闭",
                modifier = Modifier
                    .size(24.dp)
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onDismiss),
                tint = Color(0xFF666666)
            )
        }
        Text(
            text = "长按拖动可调整志愿顺序",
            modifier = Modifier.padding(horizontal = 16.dp),
            color = Color(0xFF999999),
            fontSize = 12.sp
        )
        LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f), state = listState) {
            if (isGroup) {
                // The key is schoolCode and groupNum joined by _, with nulls as empty text, and it
                // must equal the ReorderableItem key below. LazyColumn rejects duplicate keys, so
                // no two groups may share that pair.
                items(groups.value, key = { "${it.schoolCode ?: ""}_${it.groupNum ?: ""}" }) { group ->
                    ReorderableItem(reorderableState, "${group.schoolCode ?: ""}_${group.groupNum ?: ""}") {
                        // The number is recomputed from the current list on each composition, so
                        // rows renumber after a move or removal; indexOf matches by data-class
                        // equality.
                        GroupDetailContent(groups.value.indexOf(group) + 1, group, groups)
                    }
                }
            } else {
                // specialId is the key. editItemOf turns a null id into an empty string, so every
                // major needs a distinct non-null id for the keys to stay unique.
                items(items.value, key = { it.specialId }) { item ->
                    ReorderableItem(reorderableState, item.specialId) {
                        ItemSpecialDetailContent(items.value.indexOf(item) + 1, item, items)
                    }
                }
            }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .height(44.dp)
                .background(Color(0xFFFF3830), RoundedCornerShape(8.dp))
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                    // A group table is saved as one flat list of majors: group by group in the
                    // order shown, with each group's majors in their own order. A group with no
                    // majors contributes nothing.
                    val saved = if (isGroup) groups.value.flatMap { it.items } else items.value
                    // When nothing is left, the save is refused with a toast: onSave is not called
                    // and the sheet stays open with its edits.
                    if (saved.isEmpty()) {
                        Toast.makeText(context, "请至少保留一个志愿", Toast.LENGTH_SHORT).show()
                    } else {
                        onSave(aspirationId, name, saved)
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            Text(text = "保存", color = Color.White, fontSize = 16.sp)
        }
    }
}

/** A group row: its majors, each removable (removing the last one removes the group), or the whole group. */
@Composable
private fun ReorderableCollectionItemScope.GroupDetailContent(
    index: Int,
    group: EditVolunteerGroup,
    groupsState: MutableState<List<EditVolunteerGroup>>,
) {
    Column(modifier = Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 16.dp, vertical = 10.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                Icons.Default.Menu,
                contentDescription = "拖动",
                modifier = Modifier.longPressDraggableHandle().size(20.dp),
                tint = Color(0xFF999999)
            )
            // %02d pads the position to two digits, so 3 becomes 03. A groupNum of 5 adds " (5组)",
            // and a null groupNum adds nothing.
            Text(
                text = "%02d %s".format(index, group.schoolName) + (group.groupNum?.let { " (${it}组)" } ?: ""),
                modifier = Modifier.weight(1f).padding(start = 8.dp),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
            // rate is shown as it stands with % appended, so an empty rate shows just %.
            Text(text = "${group.rate}%", color = Color(0xFFFF3830), fontSize = 13.sp)
            // List minus removes the first element equal to group, matching by data-class equality
            // rather than identity.
            RemoveText { groupsState.value = groupsState.value - group }
        }
        group.items.forEach { item ->
            Row(modifier = Modifier.padding(start = 28.dp, top = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(text = item.spName, modifier = Modifier.weight(1f), color = Color(0xFF333333), fontSize = 13.sp)
                RemoveText {
                    // rest comes from the group captured for this composition. For a group with
                    // majors [x, y], removing x swaps in a copy holding [y]; removing y afterwards
                    // leaves rest empty and drops the whole group.
                    val rest = group.items - item
                    groupsState.value = if (rest.isEmpty()) {
                        groupsState.value - group
                    } else {
                        // The copy keeps schoolCode and groupNum, so the row keeps its key and its
                        // place in the list.
                        groupsState.value.map { if (it == group) it.copy(items = rest) else it }
                    }
                }
            }
        }
        HorizontalDivider(modifier = Modifier.padding(top = 10.dp), thickness = 0.5.dp, color = Color(0xFFF0F0F0))
    }
}

/** A major row of a major table. */
@Composable
private fun ReorderableCollectionItemScope.ItemSpecialDetailContent(
    index: Int,
    item: EditVolunteerItem,
    itemsState: MutableState<List<EditVolunteerItem>>,
) {
    Column(modifier = Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 16.dp, vertical = 10.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                Icons.Default.Menu,
                contentDescription = "拖动",
                modifier = Modifier.longPressDraggableHandle().size(20.dp),
                tint = Color(0xFF999999)
            )
            Column(modifier = Modifier.weight(1f).padding(start = 8.dp)) {
                Text(text = "%02d %s".format(index, item.spName), fontSize = 15.sp, fontWeight = FontWeight.Bold)
                Text(
                    text = item.schoolName + (item.groupNum?.let { " (${it}组)" } ?: ""),
                    color = Color(0xFF666666),
                    fontSize = 12.sp
                )
            }
            Text(text = "${item.rate}%", color = Color(0xFFFF3830), fontSize = 13.sp)
            // Removes the first equal item. The major leaves the copy at once, with no
            // confirmation, and leaves the table only on 保存.
            RemoveText { itemsState.value = itemsState.value - item }
        }
        HorizontalDivider(modifier = Modifier.padding(top = 10.dp), thickness = 0.5.dp, color = Color(0xFFF0F0F0))
    }
}

@Composable
private fun RemoveText(onClick: () -> Unit) {
    // Taps give no ripple, and the 12dp start padding sits outside the tap target.
    Text(
        text = "删除",
        modifier = Modifier
            .padding(start = 12.dp)
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClick),
        color = Color(0xFF999999),
        fontSize = 13.sp
    )
}

/**
 * Builds one editable major from a score and one of its majors. School-level fields (name, code,
 * rate, enrollment type, and specialNum as groupNum) come from score, and major-level ones come
 * from the arguments. Null strings become empty text, except schoolCode, groupNum and both
 * enrollment types, which stay nullable. The major table takes score.special and drops scores
 * without one, while the group table maps score.specials, so a group can start with no majors. The
 * groups built below never set rankValue, so it keeps Int.MAX_VALUE.
 */
private fun editItemOf(score: SchoolScore2026, specialId: String?, spName: String?, remark: String?, rate: String?, rateType: String?, enrollmentType: String?) =
    EditVolunteerItem(
        specialId = specialId ?: "",
        spName = spName ?: "",
        spRemark = remark ?: "",
        schoolName = score.schoolName ?: "",
        schoolCode = score.schoolCode,
        groupNum = score.specialNum,
        rate = rate ?: "",
        rateType = rateType ?: "",
        schoolRate = score.rate ?: "",
        spEnrollmentType = enrollmentType,
        schoolEnrollmentType = score.enrollmentType,
    )

/** The majors of a major table, one per row, in the table's order. */
private fun editItemsOf(result: AspirationDetail2026Result?): List<EditVolunteerItem> =
    result?.schoolScores.orEmpty().mapNotNull { score ->
        score.special?.let { editItemOf(score, it.id, it.spName, it.remark, it.rate, it.rateType, it.enrollmentType) }
    }

/** The groups of a group table with their chosen majors, in the table's order. */
private fun editGroupsOf(result: AspirationDetail2026Result?): List<EditVolunteerGroup> =
    result?.schoolScores.orEmpty().map { score ->
        EditVolunteerGroup(
            schoolName = score.schoolName ?: "",
            schoolCode = score.schoolCode,
            groupNum = score.specialNum,
            rate = score.rate ?: "",
            rateType = score.rateType ?: "",
            items = score.specials.orEmpty().map { editItemOf(score, it.id, it.spName, it.remark, it.rate, it.rateType, it.enrollmentType) },
        )
    }
