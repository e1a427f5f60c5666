/*
 * Shows a college filter screen with two tabs: provinces, and college level, type, ownership and
 * features. On the confirm tap it turns the picks into query parameters on a details route.
 * Province chips in the recommended, hot and full-list grids all toggle one shared saveable set
 * with no "不限" entry, and an empty set means no province filter. Each of the four type groups
 * keeps its own set, always changed through handleSelection, so a set never becomes empty and "不限"
 * never sits beside a real option. The confirm handler drops any group that holds only "不限",
 * URL-encodes the rest and replaces this screen on the back stack with the details page.
 */
package cn.seltalio.gaokao.chaZhuanYe

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import cn.seltalio.gaokao.backToLastPage
import cn.seltalio.gaokao.woDe.InfoViewModel
import cn.seltalio.gaokao.woDe.nameToProvinceCodeMap
import coil.compose.AsyncImage
import coil.request.ImageRequest
import java.net.URLEncoder

//点击事件
//选中其他任何筛选，会把筛选条件组合；
//若选中不限，取消之前所有筛选；
//若选中某个筛选，取消不限的筛选；
// 函数作用: 根据当前选中状态和用户点击的选项, 更新新的选中状态
internal fun handleSelection(
    currentSelection: Set<String>, // 当前已选的选项集合
    item: String                 // 用户新点击的选项
): Set<String> {
    // 复制一份当前选择
    val newSelection = currentSelection.toMutableSet()

    // Three worked cases for this branch: {"本科","专科"} with "不限" gives {"不限"}; {"不限"} with "不限" is
    // left alone; {} with "不限" gives {"不限"}, because the empty set fails the size check.
    if (item == "不限") {
        // 如果本来就只选中了"不限", 保持不变
        if (newSelection.size != 1 || !newSelection.contains("不限")) {
            // 清空当前所有选择
            newSelection.clear()
            // 把"不限"加进去
            newSelection.add("不限")
        }
    } else {
        // 点击的是其他选项
        if (newSelection.contains(item)) {
            // 如果该项已被选, 取消它
            newSelection.remove(item)
        } else {
            // 如果该项未被选, 则选中它
            newSelection.add(item)
            // 选了其他选项后, 需要去掉"不限"
            newSelection.remove("不限")
        }

        // 如果处理完后集合空了, 要把"不限"加回来, 保证集合永远不为空
        if (newSelection.isEmpty()) {
            // Deselecting the last real option empties the set, so it falls back to "不限". For
            // example {"本科"} with "本科" gives {} and then {"不限"}. Selecting a new option instead
            // gives {"本科"} with "专科" → {"本科","专科"}, and any "不限" already present is removed.
            newSelection.add("不限")
        }
    }

    // 返回更新后的集合
    return newSelection
}

/**
 * specialId is carried into the details route built on confirm. navController serves both the back
 * arrow and the confirm navigation. From infoViewModel only userProvince is read, for the
 * recommended-section caption.
 */
@Composable
fun shaiXuan(
    infoViewModel: InfoViewModel, navController: NavController, specialId: String
) {
    // The context is used to build Coil image requests for asset icons, and it is cast to
    // ComponentActivity for the back action.
    val context = LocalContext.current
    var selectedTabIndex by rememberSaveable { mutableStateOf(0) }
    // Picks the visible panel: 0 is provinces, 1 is college types. It is saveable, so the tab
    // survives configuration changes, along with the selection sets below.
    var selectedIndex by rememberSaveable { mutableStateOf(0) }
    var expandedClass by rememberSaveable { mutableStateOf(false) }
    var expandedClass2 by remember { mutableStateOf(false) }

    // 提取完整的地区名称列表
    val regions = nameToProvinceCodeMap.keys.toList()
    // Comma-separated names, split into the recommended grid's labels below. The list is rebuilt
    // on every recomposition, not stored as a list.
    var recommendedProvinceText by remember { mutableStateOf("北京,广东,辽宁,湖北,江苏,上海") }
    // Split the same way into the hot-search grid. A name may appear both here and in the
    // recommended list, for example "北京", and both chips then share one selection state.
    val hotProvinceText by remember { mutableStateOf("上海,北京,广东,四川,浙江,重庆") }
    val hotProvinces = hotProvinceText.split(',')
    // Every option list starts with "不限". handleSelection treats that string as the no-filter
    // choice, and the confirm handler compares against the same literal, so the spelling must
    // match in all three places.
    val classLevel = listOf("不限", "本科", "专科")
    val nameClass = listOf("不限", "综合", "理工", "师范", "财经", "政法", "医药", "语言", "农林", "民族", "体育", "艺术", "军事", "其他")
    val property = listOf("不限", "公办", "民办", "中外合作", "内地与港澳台地区合作办学")
    // Labels are sent as they are in the "tese" parameter, so "985" or "双一流" reach the details
    // route as text.
    val Feature = listOf("不限", "985", "211", "双一流", "教育部直属", "中央部委", "强基计划", "双高计划")
    val recommendedProvinces = recommendedProvinceText.split(',')
    val schools = listOf("北京大学", "深圳大学", "清华大学", "复旦大学", "浙江大学", "上海交通大学")

    // 选中的地区列表
    var selectedRegions by rememberSaveable { mutableStateOf<Set<String>>(mutableSetOf()) }
    // Starts as {"不限"} so the group reads as unfiltered until the user picks something. With
    // handleSelection as the only writer, the set is never empty.
    var selectedHierarchies by rememberSaveable { mutableStateOf(setOf("不限")) }
    var selectedTypes by rememberSaveable { mutableStateOf(setOf("不限")) }
    // Holds ownership picks; the confirm handler sends them as "xingzhi".
    var selectedAttributes by rememberSaveable { mutableStateOf(setOf("不限")) }
    // Holds feature picks; the confirm handler sends them as "tese".
    var selectedFeatures by rememberSaveable { mutableStateOf(setOf("不限")) }


    // The status-bar inset pads the header's top so the title sits below the system bar.
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    // The navigation-bar inset lifts the confirm button above the system navigation area.
    val navigationBarHeight = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()

    // A Box lets the confirm button overlay the bottom of the scrolling content. The last grid in
    // each panel reserves 80dp of bottom padding so its final rows can be scrolled out from under
    // the button.
    Box(Modifier.fillMaxSize()) {
        Column(Modifier) {
            // 顶部返回箭头
            Box(
                Modifier
                    .background(Color.White)
                    .padding(top = statusBarHeight)
                    .fillMaxWidth()
                    .height(40.dp)
            ) {
                // The back icon is clickable with indication set to null, so it shows no ripple.
                // The safe cast passes null when the context is not a ComponentActivity.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data("file:///android_asset/sc_detal/图标-返回-24-线-黑.png")
                        .build(),
                    contentDescription = "返回",
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .size(24.dp)
                        .align(Alignment.CenterStart)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { navController.backToLastPage(context as? ComponentActivity) }
                )
                // The title is centred in the same 40dp Box as the back icon, independent of the
                // icon's width.
                Text(
                    "院校筛选",
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            // Holds the tab row, a divider and the scrolling panel for the selected tab.
            Column(Modifier) {
                // 切换按钮
                Row(Modifier.background(Color.White).height(44.dp)) {
                    // Builds two equal-width tabs. A tap only sets selectedIndex; no selection set
                    // is cleared, so picks on the other tab are kept when switching.
                    repeat(2) { index ->
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .weight(1f)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) { selectedIndex = index },
                            contentAlignment = Alignment.Center
                        ) {
                            // The label turns red when its tab is selected, which is the only text
                            // cue besides the underline.
                            Text(
                                text = if (index == 0) "院校省份" else "院校类型",
                                color = if (selectedIndex == index) Color(0xFFFF3830) else Color(0xFF666666),
                                fontSize = 17.sp,
                                textAlign = TextAlign.Center
                            )
                            // The underline is 68dp wide and 3dp tall at the bottom of the tab.
                            // Unselected tabs paint it white, so it is hidden on the white
                            // background but the layout stays the same.
                            Box(
                                Modifier
                                    .width(68.dp)
                                    .height(3.dp)
                                    .background(if (selectedIndex == index) Color(0xFFFF3830) else Color.White)
                                    .align(Alignment.BottomCenter)
                            )
                        }
                    }
                }
                // A 1dp grey line separates the tab row from the panel.
                HorizontalDivider(Modifier.fillMaxWidth(), 1.dp, Color(0xFFDBDBDB))

                // 内容区域
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    // Only the active panel is composed. Switching tabs disposes the other panel's
                    // grids, but the selection state lives in this function and is kept.
                    when (selectedIndex) {
                        // Province panel. Its three grids all read and write selectedRegions, so a
                        // chip is red in every grid where that name appears.
                        0 -> {
                            // 院校省份
                            Column(Modifier.background(Color.White)) {
                                // Header row for the recommended section: icon, bold title and
                                // grey caption.
                                Row(
                                    Modifier.padding(start = 20.dp, top = 20.dp).height(24.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Icon loaded from app assets through Coil.
                                    AsyncImage(
                                        model = ImageRequest.Builder(context)
                                            .data("file:///android_asset/sc_detal/图标-推荐.png")
                                            .build(),
                                        contentDescription = "推荐去向",
                                        modifier = Modifier.padding().size(24.dp)
                                    )
                                    // Bold section title beside the icon.
                                    Text(
                                        "推荐去向",
                                        modifier = Modifier.padding(start = 8.dp),
                                        color = Color.Black,
                                        fontSize = 17.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                    // When userProvince is null the caption says "北京"; otherwise
                                    // it interpolates the view model's value directly.
                                    Text(
                                        "${if (infoViewModel.userProvince == null) "北京" else infoViewModel.userProvince}考生去向最多的省份",
                                        modifier = Modifier.padding(start = 8.dp),
                                        color = Color(0xFF999999),
                                        fontSize = 12.sp
                                    )
                                }
                                // A lazy grid inside verticalScroll needs a bounded height, and
                                // heightIn(max) supplies it. Six names in four columns make two
                                // rows, which fit within 150dp.
                                LazyVerticalGrid(
                                    columns = GridCells.Fixed(4),
                                    modifier = Modifier.fillMaxWidth().heightIn(max = 150.dp),
                                    contentPadding = PaddingValues(15.dp),
                                    verticalArrangement = Arrangement.spacedBy(8.dp),
                                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                                ) {
                                    // Each region string is a chip. Taps add or remove it in the
                                    // shared province set.
                                    items(recommendedProvinces) { region ->
                                        Box(
                                            modifier = Modifier
                                                .clickable {
                                                    // Set plus and minus return new sets, so assigning
                                                    // the result to the state triggers recomposition.
                                                    // Mutating the set in place would not.
                                                    selectedRegions = if (selectedRegions.contains(region)) selectedRegions - region else selectedRegions + region
                                                }
                                                .background(Color.White, RoundedCornerShape(8.dp)),
                                            contentAlignment = Alignment.Center
                                        ) {
                                            // Red text marks a selected region. There is no border
                                            // or fill change.
                                            Text(
                                                text = region,
                                                color = if (selectedRegions.contains(region)) Color(0xFFFF3830) else Color.Black
                                            )
                                        }
                                    }
                                }
                            }
                            // The hot-search section uses the same layout as the recommended one,
                            // offset 10dp below it.
                            Column(Modifier.padding(top = 10.dp).background(Color.White)) {
                                Row(
                                    Modifier.padding(start = 20.dp, top = 20.dp).height(24.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Hot-search icon, loaded from app assets.
                                    AsyncImage(
                                        model = ImageRequest.Builder(context)
                                            .data("file:///android_asset/sc_detal/图标-热搜.png")
                                            .build(),
                                        contentDescription = "考生热搜",
                                        modifier = Modifier.padding().size(24.dp)
                                    )
                                    // Bold title for the hot-search section.
                                    Text(
                                        "考生热搜",
                                        modifier = Modifier.padding(start = 8.dp),
                                        color = Color.Black,
                                        fontSize = 17.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                    // Fixed grey caption for the hot-search section.
                                    Text(
                                        "大家都在搜的省份",
                                        modifier = Modifier.padding(start = 8.dp),
                                        color = Color(0xFF999999),
                                        fontSize = 12.sp
                                    )
                                }
                                // Six hot names make two rows, again capped at 150dp to satisfy
                                // the nested-scroll height limit.
                                LazyVerticalGrid(
                                    columns = GridCells.Fixed(4),
                                    modifier = Modifier.fillMaxWidth().heightIn(max = 150.dp),
                                    contentPadding = PaddingValues(15.dp),
                                    verticalArrangement = Arrangement.spacedBy(8.dp),
                                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                                ) {
                                    // Hot-province chips toggle the same set as the recommended
                                    // chips.
                                    items(hotProvinces) { region ->
                                        Box(
                                            modifier = Modifier
                                                .clickable {
                                                    // Same toggle as the recommended grid. Tapping "北京"
                                                    // here also turns the "北京" chip in the other grids
                                                    // red.
                                                    selectedRegions = if (selectedRegions.contains(region)) selectedRegions - region else selectedRegions + region
                                                }
                                                .background(Color.White, RoundedCornerShape(8.dp)),
                                            contentAlignment = Alignment.Center
                                        ) {
                                            // The selection colour comes from the shared set, so
                                            // it agrees across grids.
                                            Text(
                                                text = region,
                                                color = if (selectedRegions.contains(region)) Color(0xFFFF3830) else Color.Black
                                            )
                                        }
                                    }
                                }
                            }
                            // Full province list section, with a bold title and no icon.
                            Column(Modifier.padding(top = 10.dp).background(Color.White)) {
                                // The title carries the same 20dp start and top padding as the
                                // other section headers.
                                Text(
                                    "全部省份",
                                    modifier = Modifier.padding(start = 20.dp, top = 20.dp),
                                    color = Color.Black,
                                    fontSize = 17.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                // The height is capped at 580dp, and that cap includes the 80dp
                                // bottom padding that clears the confirm button. A list needing
                                // more height scrolls inside the grid, not the outer column.
                                LazyVerticalGrid(
                                    columns = GridCells.Fixed(4),
                                    modifier = Modifier.fillMaxWidth().heightIn(max = 580.dp).padding(bottom = 80.dp),
                                    contentPadding = PaddingValues(15.dp),
                                    verticalArrangement = Arrangement.spacedBy(8.dp),
                                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                                ) {
                                    // Labels are the keys of nameToProvinceCodeMap in the map's
                                    // iteration order. On confirm, the same map turns picked names
                                    // back into codes.
                                    items(regions) { region ->
                                        Box(
                                            modifier = Modifier
                                                .clickable {
                                                    // Same shared toggle as the two grids above.
                                                    selectedRegions = if (selectedRegions.contains(region)) selectedRegions - region else selectedRegions + region
                                                }
                                                .background(Color.White, RoundedCornerShape(8.dp)),
                                            contentAlignment = Alignment.Center
                                        ) {
                                            // Red text marks a region that is in the shared set.
                                            Text(
                                                text = region,
                                                color = if (selectedRegions.contains(region)) Color(0xFFFF3830) else Color.Black
                                            )
                                        }
                                    }
                                }
                            }
                        }

                        // College-type panel. Four independent groups each keep their own set, and
                        // all updates go through handleSelection.
                        1 -> {
                            // 院校类型
                            Column(Modifier.background(Color.White)) {
                                //院校层次
                                Text(
                                    "院校层次",
                                    modifier = Modifier.padding(start = 20.dp, top = 20.dp),
                                    color = Color.Black,
                                    fontSize = 17.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                // Three level options fit one row of the four-column grid, so 80dp
                                // is enough.
                                LazyVerticalGrid(
                                    columns = GridCells.Fixed(4),
                                    modifier = Modifier.fillMaxWidth().heightIn(max = 80.dp),
                                    contentPadding = PaddingValues(15.dp),
                                    verticalArrangement = Arrangement.spacedBy(8.dp),
                                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                                ) {
                                    // Tapping a level replaces the set with handleSelection's
                                    // result. "不限" clears the other levels, and a real level
                                    // clears "不限".
                                    items(classLevel) { level ->
                                        Box(
                                            modifier = Modifier
                                                .clickable { selectedHierarchies = handleSelection(selectedHierarchies, level) }
                                                .background(Color.White, RoundedCornerShape(8.dp)),
                                            contentAlignment = Alignment.Center
                                        ) {
                                            // A label is red exactly when it is in
                                            // selectedHierarchies, so "不限" shows red whenever
                                            // nothing else is picked.
                                            Text(
                                                text = level,
                                                color = if (selectedHierarchies.contains(level)) Color(0xFFFF3830) else Color.Black
                                            )
                                        }
                                    }
                                }
                            }
                            // Type group: 14 options in four columns make four rows under a 280dp
                            // cap.
                            Column(Modifier.padding(top = 10.dp).background(Color.White)) {
                                // This header has an 8dp start padding and no top padding, unlike
                                // the other headers' 20dp.
                                Text(
                                    "院校类型",
                                    modifier = Modifier.padding(start = 8.dp),
                                    color = Color.Black,
                                    fontSize = 17.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                // The max height keeps the grid measurable inside the scrolling
                                // column.
                                LazyVerticalGrid(
                                    columns = GridCells.Fixed(4),
                                    modifier = Modifier.fillMaxWidth().heightIn(max = 280.dp),
                                    contentPadding = PaddingValues(15.dp),
                                    verticalArrangement = Arrangement.spacedBy(8.dp),
                                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                                ) {
                                    // Type picks follow the same exclusive-"不限" rule. Their labels
                                    // are given a "类" suffix only when the query is built.
                                    items(nameClass) { type ->
                                        Box(
                                            modifier = Modifier
                                                .clickable { selectedTypes = handleSelection(selectedTypes, type) }
                                                .background(Color.White, RoundedCornerShape(8.dp)),
                                            contentAlignment = Alignment.Center
                                        ) {
                                            // Red marks membership in selectedTypes.
                                            Text(
                                                text = type,
                                                color = if (selectedTypes.contains(type)) Color(0xFFFF3830) else Color.Black
                                            )
                                        }
                                    }
                                }
                            }
                            //院校性质
                            Column(Modifier.padding(top = 10.dp).background(Color.White)) {
                                // Ownership group title, with the standard header padding.
                                Text(
                                    "院校性质",
                                    modifier = Modifier.padding(start = 20.dp, top = 20.dp),
                                    color = Color.Black,
                                    fontSize = 17.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                // Five ownership options make two rows within 150dp.
                                LazyVerticalGrid(
                                    columns = GridCells.Fixed(4),
                                    modifier = Modifier.fillMaxWidth().heightIn(max = 150.dp),
                                    contentPadding = PaddingValues(15.dp),
                                    verticalArrangement = Arrangement.spacedBy(8.dp),
                                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                                ) {
                                    // The long label "内地与港澳台地区合作办学" is one chip and is sent as one
                                    // comma-separated value.
                                    items(property) { attr ->
                                        Box(
                                            modifier = Modifier
                                                .clickable { selectedAttributes = handleSelection(selectedAttributes, attr) }
                                                .background(Color.White, RoundedCornerShape(8.dp)),
                                            contentAlignment = Alignment.Center
                                        ) {
                                            // Red marks membership in selectedAttributes.
                                            Text(
                                                text = attr,
                                                color = if (selectedAttributes.contains(attr)) Color(0xFFFF3830) else Color.Black
                                            )
                                        }
                                    }
                                }
                            }
                            // Feature group, the last section on this tab.
                            Column(Modifier.padding(top = 10.dp).background(Color.White)) {
                                Text(
                                    "院校特色",
                                    modifier = Modifier.padding(start = 20.dp, top = 20.dp),
                                    color = Color.Black,
                                    fontSize = 17.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                // Eight features make two rows. The 80dp bottom padding keeps them
                                // clear of the overlaid confirm button.
                                LazyVerticalGrid(
                                    columns = GridCells.Fixed(4),
                                    modifier = Modifier.fillMaxWidth().heightIn(max = 230.dp).padding(bottom = 80.dp),
                                    contentPadding = PaddingValues(15.dp),
                                    verticalArrangement = Arrangement.spacedBy(8.dp),
                                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                                ) {
                                    // Feature picks use handleSelection like the other type
                                    // groups.
                                    items(Feature) { feature ->
                                        Box(
                                            modifier = Modifier
                                                .clickable { selectedFeatures = handleSelection(selectedFeatures, feature) }
                                                .background(Color.White, RoundedCornerShape(8.dp)),
                                            contentAlignment = Alignment.Center
                                        ) {
                                            // Red marks membership in selectedFeatures.
                                            Text(
                                                text = feature,
                                                color = if (selectedFeatures.contains(feature)) Color(0xFFFF3830) else Color.Black
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // 确定
        Box(
            Modifier
                .align(Alignment.BottomCenter)
                .padding(start = 20.dp, end = 20.dp, bottom = navigationBarHeight)
                .fillMaxWidth()
                .height(40.dp)
                .background(Color(0xFFFF3830), CircleShape)
                .clickable {
                    // An empty set gives null, so the parameter is left out. Otherwise each name
                    // becomes its map value, or stays as the name when the map has no entry, and
                    // the results are joined with commas.
                    val provinceParam = if (selectedRegions.isEmpty()) null else selectedRegions.joinToString(",") { provinceName ->
                        nameToProvinceCodeMap[provinceName] ?: provinceName
                    }
                    // {"不限"} alone gives null. Otherwise "不限" is filtered out and the rest is
                    // joined, for example {"本科","专科"} → "本科,专科". Set iteration order decides the
                    // sequence.
                    val cengciParam = if (selectedHierarchies.size == 1 && selectedHierarchies.contains("不限")) null
                    else selectedHierarchies.filter { it != "不限" }.joinToString(",")
                    // Each type gains a "类" suffix unless it already contains "类". For example
                    // {"综合","师范"} → "综合类,师范类".
                    val leixingParam = if (selectedTypes.size == 1 && selectedTypes.contains("不限")) null
                    else selectedTypes.filter { it != "不限" }.joinToString(",") { leixing ->
                        if (!leixing.contains("类")) leixing + "类" else leixing
                    }
                    // Ownership follows the same null-or-join rule, for example {"公办"} → "公办".
                    val xingzhiParam = if (selectedAttributes.size == 1 && selectedAttributes.contains("不限")) null
                    else selectedAttributes.filter { it != "不限" }.joinToString(",")
                    // Features follow the same rule, for example {"985","211"} → "985,211".
                    val teseParam = if (selectedFeatures.size == 1 && selectedFeatures.contains("不限")) null
                    else selectedFeatures.filter { it != "不限" }.joinToString(",")

                    // 构建筛选条件的查询参数
                    val queryParams = buildString {
                        // The path starts with the details route and this screen's specialId.
                        append("chaZhuanYe_Detail/$specialId")
                        // selectedTab=2 is always added first, so each optional parameter after it
                        // can start with "&".
                        append("?selectedTab=2")
                        // URLEncoder form-encodes the value, so commas become %2C and Chinese
                        // characters become percent-encoded UTF-8 bytes. The receiving route must
                        // decode them before splitting on commas.
                        if (provinceParam != null) append("&province=" + URLEncoder.encode(provinceParam, "UTF-8"))
                        if (cengciParam != null) append("&cengci=" + URLEncoder.encode(cengciParam, "UTF-8"))
                        if (leixingParam != null) append("&leixing=" + URLEncoder.encode(leixingParam, "UTF-8"))
                        if (xingzhiParam != null) append("&xingzhi=" + URLEncoder.encode(xingzhiParam, "UTF-8"))
                        if (teseParam != null) append("&tese=" + URLEncoder.encode(teseParam, "UTF-8"))
                    }

                    // 执行导航
                    navController.navigate(queryParams) {
                        // Pops the back stack up to and including the entry whose route is
                        // "shaiXuan/{specialId}", then opens the details route, so back from
                        // details skips this filter screen.
                        popUpTo("shaiXuan/{specialId}") { inclusive = true }
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            // Centred label on the red pill-shaped confirm button.
            Text(
                "确定",
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }
}
