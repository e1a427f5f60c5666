/*
 * Shows a bottom-sheet filter for choosing provinces, school types and single schools. All of
 * these choices live in the shared view model. The public composable draws a dimmed full-screen
 * layer that dismisses on tap, with a 640dp panel anchored at the bottom. It passes its callbacks
 * unchanged to the private content composable. That composable keeps only the current tab and the
 * dialog's visibility in local state, and reads and writes search text, selections and favorites
 * through the view model. Any non-empty search text replaces the tab bar and tab content with a
 * search result list. The bottom action bar and the selected-items dialog are drawn on top of both
 * layouts.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.TianBaoMainNewViewModel
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.components.BottomActionSection
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.components.HeaderSection
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.components.SearchSection
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.components.TabSection
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.content.ContentSection
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.content.SearchResultContent
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.dialog.SelectedItemsDialog

/**
 * 学校筛选底部弹出框（主控制器）
 * 负责布局管理和状态协调
 *
 */
@Composable
fun SchoolFilterBottomSheet(
    expanded: Boolean,
    onDismiss: () -> Unit,
    onConfirm: (provinces: List<String>, types: List<String>, schools: List<String>) -> Unit = { _, _, _ -> },
    viewModel: TianBaoMainNewViewModel,
    filterMode: Int = 0,
    onConfirmWithError: () -> Unit = {},
    showSearchWhenExpanded: Boolean = false
) {
    // When collapsed, nothing below is composed, so the remembered tab and dialog flags are
    // dropped and start from their defaults on the next open; selections survive because they are
    // held by the view model.
    if (!expanded) return

    // 半透明遮罩，点击关闭
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x80000000))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onDismiss
            )
    ) {
        // 内容容器（拦截点击，避免触发遮罩关闭）
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(640.dp)
                .align(Alignment.BottomCenter)
                .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {}
                )
        ) {
            // filterMode is forwarded here and later decides whether confirming calls onConfirm or
            // onConfirmWithError.
            SchoolFilterContent(
                onDismiss = onDismiss,
                onConfirm = onConfirm,
                viewModel = viewModel,
                filterMode = filterMode,
                onConfirmWithError = onConfirmWithError,
                showSearchWhenExpanded = showSearchWhenExpanded
            )
        }
    }
}

// ==================== 私有辅助函数 ====================

@Composable
private fun SchoolFilterContent(
    onDismiss: () -> Unit,
    onConfirm: (provinces: List<String>, types: List<String>, schools: List<String>) -> Unit,
    viewModel: TianBaoMainNewViewModel,
    filterMode: Int = 0,
    onConfirmWithError: () -> Unit = {},
    showSearchWhenExpanded: Boolean = false
) {
    // Index 0 is the starting tab, and index 2 makes the effect below load favorites;
    // ContentSection decides what each index shows.
    var selectedTab by remember { mutableStateOf(0) }
    // Only the selected-count click in the bottom bar sets this to true, and only when the count
    // is above zero.
    var showSelectedDialog by remember { mutableStateOf(false) }
    // Collecting the flow as state means every updateSearchText call, including the clears in the
    // bottom bar, recomposes this sheet.
    val searchText by viewModel.searchText.collectAsState()
    // Search mode depends on the text alone. Typing one character switches to results, and
    // deleting it brings back the tabs on the same selectedTab, because the tab index is stored
    // separately.
    val isSearchActive = searchText.isNotEmpty()

    // This value is read from the view model during composition, and the bottom-bar lambdas
    // capture it, so the dialog guard uses the count from the latest recomposition.
    val selectedCount = viewModel.getSchoolFilterSelectedCount()

    val context: Context = LocalContext.current
    // Keying on selectedTab reruns the effect on first composition and on every tab change, so
    // favorites reload each time tab 2 is entered, not just once.
    LaunchedEffect(selectedTab) {
        if (selectedTab == 2) {
            // A null token becomes an empty string rather than skipping the load call.
            val token = AuthRepository(context).getToken()
            viewModel.loadFavorites(token ?: "")
        }
    }

    // The Box lets the action bar overlap the full-height column at the bottom edge instead of
    // taking a row of its own.
    Box(modifier = Modifier) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // 1️⃣ 标题栏
            HeaderSection(onDismiss = onDismiss)

            // 2️⃣ 搜索框
            SearchSection(
                searchText = searchText,
                onSearchChange = { viewModel.updateSearchText(it) },
                isSearchActive = showSearchWhenExpanded
            )

            // showSearchWhenExpanded only sets SearchSection's flag; the switch to results here
            // depends on the text.
            if (!isSearchActive) {
                // 只在非搜索模式显示标签栏和分隔线
                TabSection(
                    selectedIndex = selectedTab,
                    onTabSelected = { selectedTab = it }
                )
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = Color(0xFFDBDBDB)
                )

                // 4️⃣ 内容区域：默认模式，根据Tab显示不同内容
                ContentSection(
                    viewModel = viewModel,
                    tab = selectedTab,
                    selectedProvinces = viewModel.selectedProvinces,
                    selectedTypes = viewModel.selectedTypes,
                    onProvinceToggle = {
                        viewModel.toggleProvince(it)
                    },
                    onTypeToggle = {
                        viewModel.toggleType(it)
                    },
                    onSchoolToggle = {
                        viewModel.toggleSchool(it)
                    }
                )
            } else {
                // 搜索模式：显示搜索结果列表
                SearchResultContent(
                    viewModel = viewModel,
                    onSchoolToggle = { viewModel.toggleSchool(it) }
                )
            }
        }

        // 5️⃣ 底部按钮栏（固定在底部，永远显示）
        BottomActionSection(
            modifier = Modifier.align(Alignment.BottomCenter),
            selectedCount = selectedCount,
            onSelectedCountClick = {
                if (selectedCount > 0) {
                    showSelectedDialog = true
                }
            },
            onClearAll = {
                viewModel.clearSchoolFilter()
                viewModel.updateSearchText("")
            },
            onConfirm = {
                // 仅模式 2 提交筛选结果；其他模式清空筛选后回调
                if (filterMode != 2) {
                    // In any mode other than 2, confirming discards every selection and calls
                    // onConfirmWithError. It neither clears the search text nor dismisses, so
                    // closing the sheet is left to that callback.
                    viewModel.clearSchoolFilter()
                    onConfirmWithError()
                } else {
                    // 确认筛选，清空搜索，关闭弹出框
                    onConfirm(
                        viewModel.selectedProvinces.toList(),
                        viewModel.selectedTypes.toList(),
                        viewModel.selectedSchools.toList()
                    )
                    // 清除搜索框
                    viewModel.updateSearchText("")
                    // 关闭弹出框
                    onDismiss()
                }
            }
        )

        // 6️⃣ 已选择项目弹窗
        if (showSelectedDialog) {
            // The dialog gets type display names and raw type values as separate lists. Removals
            // go straight to the view model, and the dialog stays open even if they bring the
            // count to zero.
            SelectedItemsDialog(
                selectedProvinces = viewModel.selectedProvinces,
                selectedTypeNames = viewModel.getSelectedTypeNames(),
                selectedTypeValues = viewModel.selectedTypes,
                selectedSchools = viewModel.selectedSchools,
                onDismiss = { showSelectedDialog = false },
                onRemoveProvince = { viewModel.removeProvince(it) },
                onRemoveType = { viewModel.removeType(it) },
                onRemoveSchool = { viewModel.removeSchool(it) }
            )
        }
    }
}
