/*
 * Picks the filter panel to show from the tab index, reading the view model's region and
 * school-category flows as Compose state so the panels recompose when a list changes. Selections
 * and toggle callbacks come from the caller, so this function keeps no selection state; the
 * favourites panel gets the view model itself.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.TianBaoMainNewViewModel

/**
 * 按 tab 显示筛选内容：0 省份，1 院校类型，2 收藏院校。
 */
@Composable
fun ContentSection(
    viewModel: TianBaoMainNewViewModel,
    tab: Int,
    selectedProvinces: List<String>,
    selectedTypes: List<String>,
    onProvinceToggle: (String) -> Unit,
    onTypeToggle: (String) -> Unit,
    onSchoolToggle: (String) -> Unit
) {
    // All seven flows are collected on every call, whatever the tab, so a change to any list
    // recomposes this function even when its panel is hidden.
    val hotProvinces by viewModel.hotRegionList.collectAsState()
    val groupRegions by viewModel.groupRegionList.collectAsState()
    val groupKeys by viewModel.groupKeys.collectAsState()

    val schoolLabels by viewModel.schoolLabelList.collectAsState()
    val schoolNatures by viewModel.schoolNatureList.collectAsState()
    val schoolTypes by viewModel.schoolTypeList.collectAsState()
    val zhuGuanBus by viewModel.belongList.collectAsState()
    val schoolLevels by viewModel.schoolLevelList.collectAsState()

    // Any tab outside 0 to 2 matches no branch and shows nothing.
    when (tab) {
        0 -> ProvinceContent(
            hotRegionList = hotProvinces,
            groupRegionList = groupRegions,
            groupKeys = groupKeys,
            selectedProvinces = selectedProvinces,
            onProvinceToggle = onProvinceToggle
        )
        1 -> SchoolTypeContent(
            schoolLevels = schoolLevels,
            schoolLabels = schoolLabels,
            schoolNatures = schoolNatures,
            schoolTypes = schoolTypes,
            zhuGuanBus = zhuGuanBus,
            selectedTypes = selectedTypes,
            onTypeToggle = onTypeToggle
        )
        2 -> FavoriteSchoolContent(
            model = viewModel,
            onSchoolToggle = onSchoolToggle
        )
    }
}
