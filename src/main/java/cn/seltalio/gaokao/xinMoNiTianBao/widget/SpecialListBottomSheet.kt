/*
 * Routes a request for a school's specialty list to one of two bottom sheets, chosen by mode, and
 * hands both the same SpecialGroupViewModel. Parameters are forwarded under the callees' names:
 * filter becomes specialNum, schoolArea becomes docId, schoolType becomes aspirationId, rank
 * becomes unitCount and keyword becomes enrollmentType.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import cn.seltalio.gaokao.network.models.OtherGroupItem

@Composable
fun SpecialListBottomSheet(
    visible: Boolean,
    onDismiss: () -> Unit,
    schoolCode: String,
    schoolName: String,
    filter: String = "",
    mode: Int = 1,
    selectedIndex: Int = 0,
    otherGroups: List<OtherGroupItem> = emptyList(),
    onSelect: () -> Unit = {},
    model: SpecialGroupViewModel? = null,
    schoolType: String = "",
    schoolArea: String = "",
    onSelectGroup: (String) -> Unit = {},
    navController: NavController? = null,
    rank: Int = 0,
    keyword: String? = null
) {
    // Fall back to the screen's own view model when none is passed in
    val groupModel = model ?: viewModel<SpecialGroupViewModel>()
    // Only mode 1 selects the group sheet; every other value, including 0 or negatives, falls to
    // the item sheet.
    when (mode) {
        1 -> {
            // 专业组模式
            SpecialGroupBottomSheet(
                visible = visible,
                onDismiss = onDismiss,
                viewModel = groupModel,
                schoolCode = schoolCode,
                schoolName = schoolName,
                specialNum = filter,
                docId = schoolArea,
                aspirationId = schoolType,
                otherGroups = otherGroups,
                onSelect = onSelect,
                onOpen = onSelectGroup,
                navController = navController,
                unitCount = rank,
                enrollmentType = keyword
            )
        }
        else -> {
            // Mode is reused as sheetUnitCount, so mode 3 passes 3. onSelect is wired as onSave.
            // selectedIndex is read only in this branch.
            SpecialItemBottomSheet(
                visible = visible,
                onDismiss = onDismiss,
                viewModel = groupModel,
                schoolCode = schoolCode,
                schoolName = schoolName,
                specialNum = filter,
                docId = schoolArea,
                aspirationId = schoolType,
                sheetUnitCount = mode,
                // 仅当 selectedIndex 为 1 时传入地区，否则为空
                enrollId = if (selectedIndex == 1) schoolArea else "",
                onSave = onSelect,
                onSpecialClick = onSelectGroup,
                navController = navController,
                unitCount = rank,
                enrollmentType = keyword
            )
        }
    }
}
