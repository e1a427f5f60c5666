/*
 * Shows a bottom-sheet school filter with a scrim, a fixed action bar and an optional panel that
 * lists the current picks. The five filter sets come from the caller and are copied into local
 * drafts, which the chips, the clear button and the summary panel all edit. Nothing reaches the
 * caller until the confirm button sends every draft through its callback and asks to close.
 * Provinces toggle freely, and an empty set means no filter; level, type, nature and feature go
 * through handleSelection, where "不限" takes the place of an empty choice. Drafts are rebuilt
 * whenever isVisible or the matching parameter changes.
 */
package cn.seltalio.gaokao.moNiTianBao

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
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
import cn.seltalio.gaokao.App
import cn.seltalio.gaokao.woDe.InfoViewModel
import cn.seltalio.gaokao.woDe.nameToProvinceCodeMap
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * isVisible drives the whole UI: the sheet, its scrim and the action bar are composed only while
 * it is true, and it is also a key of every draft state. This composable never changes isVisible
 * itself, so a call to onshowTanChuang(false) takes effect only when the caller passes false back.
 * isTouXiang picks the tab shown first (0 for provinces, 1 for the other groups). showLuanSu hides
 * only the level grid on tab 1. model is read only for its userProvince.
 */
@Composable
fun SchoolFilter(
    isVisible: Boolean,
    onshowTanChuang: (Boolean) -> Unit,
    model: InfoViewModel? = null,
    selectProvince: Set<String>,
    onSelectProvinceChange: (Set<String>) -> Unit,
    selectCengci: Set<String>,
    onSelectCengciChange: (Set<String>) -> Unit,
    selectLeiXing: Set<String>,
    onSelectLeiXingChange: (Set<String>) -> Unit,
    selectXingZhi: Set<String>,
    onSelectXingZhiChange: (Set<String>) -> Unit,
    selectTeSe: Set<String>,
    onSelectTeSeChange: (Set<String>) -> Unit,
    isTouXiang: Int? = 0,
    showLuanSu: Boolean = true
)
{
    // "不限"与其他选项互斥；取消到空时回到"不限"
    fun handleSelection(current: Set<String>, item: String): Set<String> {
        // Works on a mutable copy, so the set passed in is never changed. Storing the result back
        // into state hands Compose a new object, which triggers recomposition of the chips that
        // read it.
        val result = current.toMutableSet()
        // Tapping "不限": if the set is anything other than exactly {"不限"}, every other pick is
        // dropped, so {"985", "211"} becomes {"不限"}. If the set already is {"不限"}, this branch
        // falls through and an equal copy is returned, so "不限" cannot be switched off by tapping
        // it again.
        if (item == "不限") {
            if (result.size != 1 || !result.contains("不限")) {
                result.clear()
                result.add("不限")
                return result
            }
        } else {
            // Any other item toggles. Removing an item leaves "不限" where it is. Adding one also
            // removes "不限": {"不限"} plus "本科" gives {"本科"}, and {"本科"} plus "专科" gives {"本科",
            // "专科"}.
            if (result.contains(item)) {
                result.remove(item)
            } else {
                result.add(item)
                result.remove("不限")
            }
            // Removing the last pick would leave the group empty, so "不限" is put back: {"本科"} with
            // "本科" tapped again gives {"不限"}. The result is therefore never empty. For inputs that
            // already keep "不限" alone, the result never holds "不限" beside another item.
            if (result.isEmpty()) {
                result.add("不限")
            }
        }
        return result
    }

    // Source of the "全部省份" grid: every key of nameToProvinceCodeMap, in that map's iteration
    // order. It is rebuilt on each recomposition rather than remembered.
    val infoModelProvinceList = nameToProvinceCodeMap.keys.toList()
    // Comma-separated list behind the "推荐去向" grid. It is held in state so that the user's province
    // can be appended once below; it is split again on every recomposition to produce
    // displayProvinces.
    var userProvinceList by remember { mutableStateOf("北京,广东,辽宁,湖北,江苏,上海") }
    // Fixed comma-separated list for the "考生热搜" grid. Nothing assigns to it, so hotProvinces
    // always holds the same six names.
    val hotProvinceList by remember { mutableStateOf("上海,北京,广东,四川,浙江,重庆") }
    val hotProvinces = hotProvinceList.split(',')
    // Guards the append below so that it runs at most once while this remembered state lives, even
    // though the check sits in the composition body and is evaluated on every recomposition.
    var flageuserProvinceAdded by remember { mutableStateOf(false) }
    //用户所在省份
    val userProvince = model?.userProvince
    // Runs during composition once model supplies a non-empty province. A province already in the
    // list leaves the list as it was but still sets the flag. A new one is appended: "四川" turns
    // the six defaults into seven entries, which the 4-column grid lays out as two rows. Writing
    // state here causes one more recomposition, in which the flag skips this block.
    if (userProvince != null && userProvince != "" && !flageuserProvinceAdded) {
        userProvinceList = if (userProvinceList.split(',').contains(userProvince)) {
            userProvinceList
        } else {
            "$userProvinceList,$userProvince"
        }
        flageuserProvinceAdded = true
    }

    // The split is on ',' with no trimming, so each entry must match a province name exactly for
    // the contains check against provinces to highlight it.
    val displayProvinces = userProvinceList.split(',')
    //层次
    val level = listOf(
        "不限", "本科", "专科"
    )
    //院校类型
    val typeProvinces = listOf(
        "不限", "综合", "理工",
        "师范", "财经", "政法",
        "医药", "语言", "农林",
        "民族", "体育", "艺术",
        "军事", "其他"
    )
    //院校性质
    val ProvincesCharacter = listOf(
        "不限", "公办", "民办",
        "中外合作",  "内地与港澳台地区合作办学"
    )
    //院校特色
    val NearHeight = listOf(
        "不限", "985", "211",
        "双一流", "教育部直属", "中央部委",
        "强基计划", "双高计划"
    )
    //点击下标
    var selectedIndex by rememberSaveable { mutableStateOf(isTouXiang) }
    // Whether the "已选内容" summary panel is open. The "已选" row in the action bar opens it, and its
    // own close icon or the confirm button closes it. Unlike selectedIndex, it uses plain remember
    // and is not saved across configuration changes.
    var showSelectedPanel by remember { mutableStateOf(false) }
    //用户选择
    var provinces by remember(isVisible, selectProvince) { mutableStateOf<Set<String>>(selectProvince.toMutableSet()) }
    //层次
    var StartingLevel by remember(isVisible, selectCengci) { mutableStateOf<Set<String>>(selectCengci.toMutableSet()) }
    //院校类型
    var Subjects by remember(isVisible, selectLeiXing) { mutableStateOf<Set<String>>(selectLeiXing.toMutableSet()) }
    //院校性质
    var IntentionalSchool by remember(isVisible, selectXingZhi) { mutableStateOf<Set<String>>(selectXingZhi.toMutableSet()) }
    //特色
    var charac by remember(isVisible, selectTeSe) { mutableStateOf<Set<String>>(selectTeSe.toMutableSet()) }

    // Eases toward 0.5 while the sheet is visible and toward 0 otherwise, over 300 ms. Only the
    // summary panel's scrim reads this value.
    val maskAlpha by animateFloatAsState(
        targetValue = if (isVisible) 0.5f else 0f,
        animationSpec = tween(durationMillis = 300)
    )
    // The sheet's vertical offset: 600.dp (its full height) when hidden and 0 when shown, animated
    // over 1000 ms. animateDpAsState starts at its first target, so the slide plays only when
    // isVisible changes while this composable stays in the composition.
    val sheetOffset by animateDpAsState(
        targetValue = if (isVisible) 0.dp else 600.dp,
        animationSpec = tween(durationMillis = 1000)
    )
    val selectedPanelOffset by animateDpAsState(
        targetValue = if (showSelectedPanel) 0.dp else 450.dp,
        animationSpec = tween(durationMillis = 1000)
    )

    // Layers, back to front: the dimmed screen holding the sheet, the 94.dp action bar pinned to
    // the bottom, then the summary panel and its scrim. The last two are padded 94.dp from the
    // bottom, so the action bar stays visible and tappable beneath them.
    Box {
        if (isVisible) {
            // Full-screen scrim. A tap on it only asks the caller to close; none of the five
            // change callbacks run. Because the drafts are keyed on isVisible, reopening rebuilds
            // them from the caller's sets, and unconfirmed edits are lost. indication = null
            // removes the ripple.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        onshowTanChuang(false)
                    }
            ) {
                // The sheet is 600.dp tall, anchored to the bottom and shifted down by
                // sheetOffset. Its empty click handler consumes taps on the sheet, so they never
                // reach the parent scrim's handler and close everything.
                Box(
                    modifier = Modifier
                        .height(600.dp)
                        .background(Color.White, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                        .align(Alignment.BottomCenter)
                        .offset(y = sheetOffset)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                        }
                ) {
                    Column {
                        Row(
                            modifier = Modifier
                                .padding(start = 20.dp, top = 20.dp, end = 20.dp)
                                .fillMaxWidth()
                                .height(24.dp)
                        ) {
                            Text("选择院校", fontSize = 17.sp, fontWeight = FontWeight.Bold)
                            Spacer(modifier = Modifier.weight(1f))
                            // Close icon loaded from an app asset through Coil. Like the scrim, it
                            // only requests closing and leaves the drafts to be reset through the
                            // isVisible key.
                            AsyncImage(
                                model = ImageRequest.Builder(LocalContext.current)
                                    .data("file:///android_asset/wode/图标-关闭-20-线-黑.png")
                                    .build(),
                                contentDescription = "关闭",
                                modifier = Modifier
                                    .size(20.dp)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) {
                                        onshowTanChuang(false)
                                    }
                            )
                        }
                        Text(
                            "您可通过选择意向院校信息，来筛选出合适的可填报志愿",
                            modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                            color = Color(0xFF999999),
                            fontSize = 12.sp
                        )
                        // 标题行
                        Row(
                            modifier = Modifier
                                .padding(start = 20.dp, top = 15.dp, end = 20.dp)
                                .background(Color.White, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                                .height(30.dp)
                        ) {
                            // Two tabs: index 0 shows the province grids, index 1 the level, type,
                            // nature and feature grids. The active label is red with a red 68.dp
                            // underline. Inactive tabs get a transparent underline of the same
                            // size, so both tabs keep the same layout.
                            for (index in 0 until 2) {
                                Box(
                                    modifier = Modifier
                                        .padding(end = 30.dp)
                                        .fillMaxHeight()
                                        .width(75.dp)
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null
                                        ) {
                                            // Switching tabs only changes which content is
                                            // composed. The drafts are declared above the when, so
                                            // their values survive tab switches.
                                            selectedIndex = index
                                        },
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        if (index == 0) "院校省份" else "院校类型",
                                        color = if (selectedIndex == index) Color(0xFFFF3830) else Color(0xFF666666),
                                        fontSize = 17.sp,
                                        textAlign = TextAlign.Center
                                    )
                                    Box(
                                        modifier = Modifier
                                            .width(68.dp)
                                            .height(3.dp)
                                            .background(
                                                if (selectedIndex == index) Color(0xFFFF3830) else Color.Transparent
                                            )
                                            .align(Alignment.BottomCenter)
                                    )
                                }
                            }
                        }
                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth(),
                            thickness = 1.dp,
                            color = Color(0xFFDBDBDB)
                        )
                        // The tab content scrolls vertically as one column. Each LazyVerticalGrid
                        // inside gets heightIn(max = …) because a lazy grid cannot be measured
                        // with the unbounded height that a vertical scroll gives its children. A
                        // grid with more rows than its cap scrolls inside its own box.
                        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                            // Any selectedIndex other than 0 or 1, including a null isTouXiang,
                            // matches no branch and leaves the content area empty.
                            when (selectedIndex) {
                                0 -> {
                                    Column(modifier = Modifier.background(Color.White)) {
                                        Row(
                                            modifier = Modifier
                                                .padding(start = 20.dp, top = 20.dp)
                                                .height(24.dp),
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            // The section icons build their Coil request with
                                            // App.context instead of LocalContext. Either context
                                            // only serves to load an asset file here.
                                            AsyncImage(
                                                model = ImageRequest.Builder(App.context)
                                                    .data("file:///android_asset/sc_detal/图标-推荐.png")
                                                    .build(),
                                                contentDescription = "推荐去向",
                                                modifier = Modifier
                                                    .padding()
                                                    .size(24.dp)
                                            )
                                            Text(
                                                "推荐去向",
                                                modifier = Modifier.padding(start = 8.dp),
                                                color = Color.Black,
                                                fontSize = 17.sp,
                                                fontWeight = FontWeight.Bold
                                            )
                                            // Falls back to "北京" only when model or its
                                            // userProvince is null. An empty string is shown as it
                                            // is, leaving just the suffix text.
                                            Text(
                                                (userProvince ?: "北京") + "考生去向最多的省份",
                                                modifier = Modifier.padding(start = 8.dp),
                                                color = Color(0xFF999999),
                                                fontSize = 12.sp
                                            )
                                        }
                                        // Four fixed columns capped at 150.dp. Three 32.dp rows
                                        // with two 8.dp gaps and 15.dp padding on each side need
                                        // 142.dp and fit. A fourth row would need 182.dp, so more
                                        // than 12 provinces scroll inside this grid.
                                        LazyVerticalGrid(
                                            columns = GridCells.Fixed(4),
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .heightIn(max = 150.dp),
                                            contentPadding = PaddingValues(15.dp),
                                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                                            verticalArrangement = Arrangement.spacedBy(8.dp)
                                        ) {
                                            // Province chips toggle with plain set arithmetic, not
                                            // handleSelection: there is no "不限" here, and an empty
                                            // set means no province filter. A province listed in
                                            // several grids, such as "北京" in both the recommended
                                            // and the hot lists, reads the same provinces set and
                                            // is highlighted in every grid at once.
                                            items(displayProvinces) { province ->
                                                val selected = provinces.contains(province)
                                                // Selected chips get a pale red background and red
                                                // text, unselected ones grey with dark text. Every
                                                // option grid in this file uses this pairing. The
                                                // summary panel's tags are always grey because every
                                                // tag shown there is already picked.
                                                Box(
                                                    modifier = Modifier
                                                        .height(32.dp)
                                                        .background(
                                                            if (selected) Color(0xFFFFEEEE) else Color(0xFFF5F5F5),
                                                            RoundedCornerShape(4.dp)
                                                        )
                                                        .clickable {
                                                            // `-` and `+` return new sets. Assigning one to the
                                                            // state recomposes every chip that reads provinces,
                                                            // including those in the other two province grids.
                                                            provinces = if (selected) provinces - province else provinces + province
                                                        },
                                                    contentAlignment = Alignment.Center
                                                ) {
                                                    Text(
                                                        province,
                                                        color = if (selected) Color(0xFFFF3830) else Color(0xFF333333),
                                                        fontSize = 13.sp
                                                    )
                                                }
                                            }
                                        }
                                    }
                                    // The hot section sits 10.dp below the recommended one. Its
                                    // grid has the same 150.dp cap, and six names fill two rows.
                                    Column(
                                        modifier = Modifier
                                            .padding(top = 10.dp)
                                            .background(Color.White)
                                    ) {
                                        Row(
                                            modifier = Modifier
                                                .padding(start = 20.dp, top = 20.dp)
                                                .height(24.dp),
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            AsyncImage(
                                                model = ImageRequest.Builder(App.context)
                                                    .data("file:///android_asset/sc_detal/图标-热搜.png")
                                                    .build(),
                                                contentDescription = "考生热搜",
                                                modifier = Modifier
                                                    .padding()
                                                    .size(24.dp)
                                            )
                                            Text(
                                                "考生热搜",
                                                modifier = Modifier.padding(start = 8.dp),
                                                color = Color.Black,
                                                fontSize = 17.sp,
                                                fontWeight = FontWeight.Bold
                                            )
                                            Text(
                                                "大家都在搜的省份",
                                                modifier = Modifier.padding(start = 8.dp),
                                                color = Color(0xFF999999),
                                                fontSize = 12.sp
                                            )
                                        }
                                        LazyVerticalGrid(
                                            columns = GridCells.Fixed(4),
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .heightIn(max = 150.dp),
                                            contentPadding = PaddingValues(15.dp),
                                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                                            verticalArrangement = Arrangement.spacedBy(8.dp)
                                        ) {
                                            // Items come from the fixed hot list. Selection is
                                            // shared with the recommended and full grids through
                                            // provinces, so a tap here is reflected there too.
                                            items(hotProvinces) { province ->
                                                val selected = provinces.contains(province)
                                                Box(
                                                    modifier = Modifier
                                                        .height(32.dp)
                                                        .background(
                                                            if (selected) Color(0xFFFFEEEE) else Color(0xFFF5F5F5),
                                                            RoundedCornerShape(4.dp)
                                                        )
                                                        .clickable {
                                                            provinces = if (selected) provinces - province else provinces + province
                                                        },
                                                    contentAlignment = Alignment.Center
                                                ) {
                                                    Text(
                                                        province,
                                                        color = if (selected) Color(0xFFFF3830) else Color(0xFF333333),
                                                        fontSize = 13.sp
                                                    )
                                                }
                                            }
                                        }
                                    }
                                    // Full province list, with no icon or subtitle, placed last in
                                    // the first tab.
                                    Column(
                                        modifier = Modifier
                                            .padding(top = 10.dp)
                                            .background(Color.White)
                                    ) {
                                        Text(
                                            "全部省份",
                                            modifier = Modifier.padding(start = 20.dp, top = 20.dp),
                                            color = Color.Black,
                                            fontSize = 17.sp,
                                            fontWeight = FontWeight.Bold
                                        )
                                        // The 580.dp cap is applied before the 80.dp bottom
                                        // padding, so it covers both, and the grid itself gets at
                                        // most 500.dp. The padding adds space under the last row,
                                        // the strip of the sheet that the 94.dp action bar is
                                        // drawn over.
                                        LazyVerticalGrid(
                                            columns = GridCells.Fixed(4),
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .heightIn(max = 580.dp)
                                                .padding(bottom = 80.dp),
                                            contentPadding = PaddingValues(15.dp),
                                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                                            verticalArrangement = Arrangement.spacedBy(8.dp)
                                        ) {
                                            items(infoModelProvinceList) { province ->
                                                val selected = provinces.contains(province)
                                                Box(
                                                    modifier = Modifier
                                                        .height(32.dp)
                                                        .background(
                                                            if (selected) Color(0xFFFFEEEE) else Color(0xFFF5F5F5),
                                                            RoundedCornerShape(4.dp)
                                                        )
                                                        .clickable {
                                                            provinces = if (selected) provinces - province else provinces + province
                                                        },
                                                    contentAlignment = Alignment.Center
                                                ) {
                                                    Text(
                                                        province,
                                                        color = if (selected) Color(0xFFFF3830) else Color(0xFF333333),
                                                        fontSize = 13.sp
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                                // Second tab. All four groups here send taps through
                                // handleSelection, so each set keeps "不限" as its value for no
                                // choice.
                                1 -> {
                                    // showLuanSu removes only this section from view.
                                    // StartingLevel still holds what it was given and is still
                                    // counted, shown in the summary panel, cleared and confirmed.
                                    if (showLuanSu) {
                                        Column(modifier = Modifier.background(Color.White)) {
                                            Text(
                                                "院校层次",
                                                modifier = Modifier.padding(start = 20.dp, top = 20.dp),
                                                color = Color.Black,
                                                fontSize = 17.sp,
                                                fontWeight = FontWeight.Bold
                                            )
                                            // Three options fit one row of four columns: 15 + 32 +
                                            // 15 = 62.dp of content, within the 80.dp cap.
                                            LazyVerticalGrid(
                                                columns = GridCells.Fixed(4),
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .heightIn(max = 80.dp),
                                                contentPadding = PaddingValues(15.dp),
                                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                                verticalArrangement = Arrangement.spacedBy(8.dp)
                                            ) {
                                                // Tapping "不限" resets the level to {"不限"}. Tapping
                                                // "本科" or "专科" toggles that item and drops "不限", and
                                                // removing both puts "不限" back.
                                                items(level) { item ->
                                                    val selected = StartingLevel.contains(item)
                                                    Box(
                                                        modifier = Modifier
                                                            .height(32.dp)
                                                            .background(
                                                                if (selected) Color(0xFFFFEEEE) else Color(0xFFF5F5F5),
                                                                RoundedCornerShape(4.dp)
                                                            )
                                                            .clickable {
                                                                // The set returned by handleSelection replaces the
                                                                // state: {"不限"} with "专科" tapped becomes {"专科"}.
                                                                StartingLevel = handleSelection(StartingLevel, item)
                                                            },
                                                        contentAlignment = Alignment.Center
                                                    ) {
                                                        Text(
                                                            item,
                                                            color = if (selected) Color(0xFFFF3830) else Color(0xFF333333),
                                                            fontSize = 13.sp
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    Column(
                                        modifier = Modifier
                                            .padding(top = 10.dp)
                                            .background(Color.White)
                                    ) {
                                        Text(
                                            "院校类型",
                                            modifier = Modifier.padding(start = 8.dp),
                                            color = Color.Black,
                                            fontSize = 17.sp,
                                            fontWeight = FontWeight.Bold
                                        )
                                        // The 14 type options in four columns make four rows: 15 +
                                        // 4×32 + 3×8 + 15 = 182.dp, inside the 280.dp cap, so this
                                        // grid does not need to scroll internally.
                                        LazyVerticalGrid(
                                            columns = GridCells.Fixed(4),
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .heightIn(max = 280.dp),
                                            contentPadding = PaddingValues(15.dp),
                                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                                            verticalArrangement = Arrangement.spacedBy(8.dp)
                                        ) {
                                            items(typeProvinces) { item ->
                                                val selected = Subjects.contains(item)
                                                Box(
                                                    modifier = Modifier
                                                        .height(32.dp)
                                                        .background(
                                                            if (selected) Color(0xFFFFEEEE) else Color(0xFFF5F5F5),
                                                            RoundedCornerShape(4.dp)
                                                        )
                                                        .clickable {
                                                            Subjects = handleSelection(Subjects, item)
                                                        },
                                                    contentAlignment = Alignment.Center
                                                ) {
                                                    Text(
                                                        item,
                                                        color = if (selected) Color(0xFFFF3830) else Color(0xFF333333),
                                                        fontSize = 13.sp
                                                    )
                                                }
                                            }
                                        }
                                    }
                                    Column(
                                        modifier = Modifier
                                            .padding(top = 10.dp)
                                            .background(Color.White)
                                    ) {
                                        Text(
                                            "院校性质",
                                            modifier = Modifier.padding(start = 20.dp, top = 20.dp),
                                            color = Color.Black,
                                            fontSize = 17.sp,
                                            fontWeight = FontWeight.Bold
                                        )
                                        // Five nature options fill two rows: 15 + 2×32 + 8 + 15 =
                                        // 102.dp, under the 150.dp cap.
                                        LazyVerticalGrid(
                                            columns = GridCells.Fixed(4),
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .heightIn(max = 150.dp),
                                            contentPadding = PaddingValues(15.dp),
                                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                                            verticalArrangement = Arrangement.spacedBy(8.dp)
                                        ) {
                                            items(ProvincesCharacter) { item ->
                                                val selected = IntentionalSchool.contains(item)
                                                Box(
                                                    modifier = Modifier
                                                        .height(32.dp)
                                                        .background(
                                                            if (selected) Color(0xFFFFEEEE) else Color(0xFFF5F5F5),
                                                            RoundedCornerShape(4.dp)
                                                        )
                                                        .clickable {
                                                            IntentionalSchool = handleSelection(IntentionalSchool, item)
                                                        },
                                                    contentAlignment = Alignment.Center
                                                ) {
                                                    Text(
                                                        item,
                                                        color = if (selected) Color(0xFFFF3830) else Color(0xFF333333),
                                                        fontSize = 13.sp
                                                    )
                                                }
                                            }
                                        }
                                    }
                                    Column(
                                        modifier = Modifier
                                            .padding(top = 10.dp)
                                            .background(Color.White)
                                    ) {
                                        Text(
                                            "院校特色",
                                            modifier = Modifier.padding(start = 20.dp, top = 20.dp),
                                            color = Color.Black,
                                            fontSize = 17.sp,
                                            fontWeight = FontWeight.Bold
                                        )
                                        // Eight feature options fill two rows, needing 102.dp. The
                                        // 230.dp cap comes before the 80.dp bottom padding in the
                                        // chain, so the grid itself gets at most 150.dp, and the
                                        // padding leaves room under it where the action bar
                                        // overlaps.
                                        LazyVerticalGrid(
                                            columns = GridCells.Fixed(4),
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .heightIn(max = 230.dp)
                                                .padding(bottom = 80.dp),
                                            contentPadding = PaddingValues(15.dp),
                                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                                            verticalArrangement = Arrangement.spacedBy(8.dp)
                                        ) {
                                            items(NearHeight) { item ->
                                                val selected = charac.contains(item)
                                                Box(
                                                    modifier = Modifier
                                                        .height(32.dp)
                                                        .background(
                                                            if (selected) Color(0xFFFFEEEE) else Color(0xFFF5F5F5),
                                                            RoundedCornerShape(4.dp)
                                                        )
                                                        .clickable {
                                                            // Same rule as the other groups: "不限" clears the
                                                            // feature picks, and removing the last feature
                                                            // restores "不限".
                                                            charac = handleSelection(charac, item)
                                                        },
                                                    contentAlignment = Alignment.Center
                                                ) {
                                                    Text(
                                                        item,
                                                        color = if (selected) Color(0xFFFF3830) else Color(0xFF333333),
                                                        fontSize = 13.sp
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
            }
        }
        // The action bar is composed as a separate layer after the sheet, so it is drawn on top of
        // the sheet's bottom 94.dp. Its empty click handler stops taps on blank parts of the bar
        // from falling through to the scrim and closing the sheet.
        if (isVisible) {
            Box(
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxWidth()
                    .height(94.dp)
                    .align(Alignment.BottomCenter)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                    },
                contentAlignment = Alignment.Center
            ) {
                Row(
                    modifier = Modifier.fillMaxSize(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Tapping the "已选" count opens the summary panel. The sheet stays open behind
                    // it.
                    Row(
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            showSelectedPanel = true
                        }
                    ) {
                        Text(
                            "已选",
                            modifier = Modifier.padding(start = 20.dp),
                            color = Color(0xFF999999),
                            fontSize = 14.sp
                        )
                        // 显示已选
                        val currentSelectedCount = provinces.size +
                            StartingLevel.filter { it != "不限" }.size +
                            Subjects.filter { it != "不限" }.size +
                            IntentionalSchool.filter { it != "不限" }.size +
                            charac.filter { it != "不限" }.size
                        // Provinces are counted as they are; each other group is counted without
                        // its "不限" entry. For example, provinces {"北京", "上海"}, level {"本科"}, type
                        // {"不限"}, nature {"公办", "民办"} and feature {"不限"} give 2 + 1 + 0 + 2 + 0 =
                        // 5. The summary panel's side list shows the same per-group figures.
                        Text(
                            text = currentSelectedCount.toString(),
                            color = Color(0xFFFF3830),
                            fontSize = 14.sp
                        )
                        Text(
                            "个 ▲",
                            modifier = Modifier.padding(start = 5.dp),
                            color = Color(0xFF999999),
                            fontSize = 14.sp
                        )
                    }
                    Spacer(modifier = Modifier.weight(1f))
                    Box(
                        modifier = Modifier
                            .width(118.dp)
                            .height(44.dp)
                            .background(Color(0xFFF5F5F5), RoundedCornerShape(8.dp))
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // Clear all resets only the drafts: provinces to an empty set and
                                // the other four to {"不限"}, the same empty values handleSelection
                                // produces. The caller's sets are untouched until 确定 is pressed,
                                // so closing afterwards without confirming keeps the earlier
                                // filter.
                                provinces = mutableSetOf()
                                StartingLevel = mutableSetOf("不限")
                                Subjects = mutableSetOf("不限")
                                IntentionalSchool = mutableSetOf("不限")
                                charac = mutableSetOf("不限")
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            "清除全部",
                            color = Color(0xFF999999),
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                    // 确认按钮
                    Box(
                        modifier = Modifier
                            .padding(start = 10.dp, end = 10.dp)
                            .width(118.dp)
                            .height(44.dp)
                            .background(Color(0xFFFF3830), RoundedCornerShape(8.dp))
                            .clickable {
                                // Confirm sends all five drafts, provinces first. It then closes
                                // the summary panel and asks the caller to hide the sheet. The
                                // next time isVisible changes, the drafts are rebuilt from
                                // whatever sets the caller passes back.
                                onSelectProvinceChange(provinces)
                                onSelectCengciChange(StartingLevel)
                                onSelectLeiXingChange(Subjects)
                                onSelectXingZhiChange(IntentionalSchool)
                                onSelectTeSeChange(charac)
                                showSelectedPanel = false
                                onshowTanChuang(false)
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            "确定",
                            color = Color.White,
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
        // 已选内容面板中当前查看的分类
        val selectedCategory = remember { mutableStateOf(0) }
        // Summary panel of the current drafts. Its scrim uses maskAlpha and stops 94.dp above the
        // bottom. The scrim's empty click handler swallows taps, so they neither reach the sheet
        // beneath nor close the panel. selectedCategory is remembered outside this branch, so the
        // last viewed category is kept when the panel is closed and reopened.
        if (showSelectedPanel) {
            Box(
                modifier = Modifier
                    .padding(bottom = 94.dp)
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = maskAlpha))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                    }
            )
            // A 450.dp panel placed right above the action bar. Edits made here change the same
            // draft states the sheet's chips read, so both views and the bar's count update
            // together.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 94.dp)
                    .height(450.dp)
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            ) {
                Column {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(64.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            "已选内容",
                            modifier = Modifier.padding(start = 20.dp),
                            color = Color(0xFF333333),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data("file:///android_asset/wode/图标-关闭-20-线-黑.png")
                                .build(),
                            contentDescription = "关闭",
                            modifier = Modifier
                                .padding(end = 20.dp)
                                .size(20.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    showSelectedPanel = false
                                }
                        )
                    }
                    Row {
                        Column(
                            modifier = Modifier
                                .width(3.dp)
                                .fillMaxHeight()
                        ) {
                            // Five indicator bars, one per category. Each takes 17 + 16 + 17 =
                            // 50.dp, the height of the category row beside it, so the red bar
                            // lines up with the highlighted row and tapping it selects that
                            // category too.
                            for (index in 0 until 5) {
                                Box(
                                    modifier = Modifier
                                        .padding(vertical = 17.dp)
                                        .height(16.dp)
                                        .width(3.dp)
                                        .background(
                                            if (selectedCategory.value == index) Color(0xFFFF3830) else Color.Transparent
                                        )
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null
                                        ) {
                                            selectedCategory.value = index
                                        }
                                )
                            }
                        }
                        // Category list, 112.dp wide on a light grey background. The chosen row
                        // turns white, matching the white tag area to its right.
                        Column(
                            modifier = Modifier
                                .width(112.dp)
                                .fillMaxHeight()
                                .background(Color(0xFFFAFAFA))
                        ) {
                            // Category indices 0 to 4 map, in order, to provinces, StartingLevel,
                            // Subjects, IntentionalSchool and charac. The titles, the counts, the
                            // tag list and the removal handler below all use this same index
                            // order, so the five when blocks must be changed together.
                            for (index in 0 until 5) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(50.dp)
                                        .background(
                                            if (selectedCategory.value == index) Color.White else Color.Transparent
                                        )
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null
                                        ) {
                                            selectedCategory.value = index
                                        },
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    val title = when (index) {
                                        0 -> "院校省份"
                                        1 -> "院校层次"
                                        2 -> "院校类型"
                                        3 -> "院校性质"
                                        4 -> "院校特色"
                                        else -> ""
                                    }
                                    Text(
                                        title,
                                        modifier = Modifier.padding(start = 16.dp),
                                        color = if (selectedCategory.value == index) Color.Black else Color(0xFF666666),
                                        fontSize = 13.sp
                                    )
                                    // Counts follow the action bar's rule: provinces as they are,
                                    // other groups without "不限". The else branch is never reached
                                    // because index only runs from 0 to 4.
                                    val count = when (index) {
                                        0 -> provinces.size.toString()
                                        1 -> StartingLevel.filter { it != "不限" }.size.toString()
                                        2 -> Subjects.filter { it != "不限" }.size.toString()
                                        3 -> IntentionalSchool.filter { it != "不限" }.size.toString()
                                        4 -> charac.filter { it != "不限" }.size.toString()
                                        else -> ""
                                    }
                                    Text(
                                        count,
                                        modifier = Modifier.padding(start = 5.dp),
                                        color = Color(0xFFFF3830),
                                        fontSize = 13.sp
                                    )
                                }
                            }
                        }
                        // The tag area takes the width left after the 3.dp indicator column and
                        // the 112.dp category list.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Color.White)
                                .padding(20.dp)
                        ) {
                            // Three columns of tags for the chosen category, capped at 300.dp with
                            // a 20.dp bottom padding inside the cap.
                            LazyVerticalGrid(
                                columns = GridCells.Fixed(3),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .heightIn(max = 300.dp)
                                    .padding(bottom = 20.dp),
                                contentPadding = PaddingValues(15.dp),
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalArrangement = Arrangement.spacedBy(10.dp)
                            ) {
                                // Read inside the grid's content lambda, so switching category or
                                // removing a tag rebuilds the item list. "不限" is filtered out, so
                                // a group with no real pick shows no tags at all.
                                val selectedTags = when (selectedCategory.value) {
                                    0 -> provinces.toList()
                                    1 -> StartingLevel.filter { it != "不限" }.toList()
                                    2 -> Subjects.filter { it != "不限" }.toList()
                                    3 -> IntentionalSchool.filter { it != "不限" }.toList()
                                    4 -> charac.filter { it != "不限" }.toList()
                                    else -> emptyList()
                                }
                                items(selectedTags) { tag ->
                                    Box(
                                        modifier = Modifier
                                            .height(32.dp)
                                            .background(Color(0xFFF5F5F5), RoundedCornerShape(4.dp))
                                            .clickable {
                                                // Tapping a tag removes it. Provinces lose it by
                                                // plain subtraction. The other groups go through
                                                // handleSelection, which removes an item that is
                                                // present and puts "不限" back when it was the last
                                                // one: level {"本科"} becomes {"不限"}, and its tag list
                                                // empties. The "不限" branch of handleSelection is
                                                // never reached from here, since that value is never
                                                // shown as a tag.
                                                when (selectedCategory.value) {
                                                    0 -> provinces = provinces - tag
                                                    1 -> StartingLevel = handleSelection(StartingLevel, tag)
                                                    2 -> Subjects = handleSelection(Subjects, tag)
                                                    3 -> IntentionalSchool = handleSelection(IntentionalSchool, tag)
                                                    4 -> charac = handleSelection(charac, tag)
                                                }
                                            },
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Text(tag, color = Color(0xFF333333), fontSize = 13.sp)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
