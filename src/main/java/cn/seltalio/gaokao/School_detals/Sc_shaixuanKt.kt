/*
 * Renders a full-screen composable where the user picks any number of provinces from three grids:
 * recommended, hot and all. A two-tab header switches what the scrollable body shows. All three
 * grids read and write one remembered selection set, so toggling a name in any grid restyles every
 * cell holding the same string. The recommended list comes from a fixed comma-separated string,
 * extended once with the user's province from InfoViewModel. The full list comes from the keys of
 * nameToProvinceCodeMap. A header back icon calls backToLastPage on the NavController, and
 * province grids are drawn only while selectedTab is 0.
 */
package cn.seltalio.gaokao.School_detals

import android.annotation.SuppressLint
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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

/**
 * Parameters i and selected only seed remembered state, and remember takes no keys here. Passing a
 * different tab index or selection on a later recomposition therefore leaves the current tab and
 * choices unchanged. The selection is copied with toMutableSet, so toggles never touch the
 * caller's set.
 */
@SuppressLint("SuspiciousIndentation")
@Composable
fun School_shaixuan(
    navController: NavController,
    i: Int,
    infoViewModel: InfoViewModel,
    selected: Set<String> = emptySet()
) {
    // Full province list, in whatever order the map's keys iterate. These strings are compared
    // against the selection set, so a name from the recommended or hot strings shares highlight
    // state with this grid only when spelled identically.
    val provinces = nameToProvinceCodeMap.keys.toList()
    // Recommended names are kept as one comma-separated string. It is a var because the user's
    // province may be appended below, turning six entries into seven.
    var recommendProvince by remember { mutableStateOf("北京,广东,辽宁,湖北,江苏,上海") }
    // Hot names are never reassigned. The string is split on every recomposition, giving six
    // names.
    val listProvince by remember { mutableStateOf("上海,北京,广东,四川,浙江,重庆") }
    val hotProvinces = listProvince.split(',')
    // Drives both the tab styling and the body: 0 shows the province sections, and the tab row
    // writes 0 or 1 here.
    var selectedTab by remember { mutableStateOf(i) }
    // Current selection. Each toggle replaces it with a new set instead of mutating it, because
    // the state holder only notices a newly assigned value. In-place changes would leave the grids
    // unrecomposed.
    var selectProvince by remember { mutableStateOf<Set<String>>(selected.toMutableSet()) }
    // Top inset of the status bar, used as header padding so the back icon and title sit below it.
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val context = LocalContext.current
    // Once the first non-empty userProvince has been handled, this flag stays true. Later changes
    // to userProvince are therefore not added, for as long as this screen stays in composition.
    var hasAddedUserProvince by remember { mutableStateOf(false) }
    // 用户所在省份只追加一次到推荐列表
    if (infoViewModel.userProvince != "" && !hasAddedUserProvince) {
        // Matching is against whole split entries, not substrings. With userProvince 广东 the string
        // stays as is; with 河南 the six names become seven, with 河南 last. Writing state during
        // composition schedules another pass, which then sees the flag set.
        recommendProvince = if (recommendProvince.split(',').contains(infoViewModel.userProvince))
            recommendProvince
        else
            recommendProvince + "," + infoViewModel.userProvince
        hasAddedUserProvince = true
    }
    // Re-split on every recomposition so the grid picks up the appended province.
    val recommendedProvinces = recommendProvince.split(',')
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Column {
            // Modifier order matters here. The background comes before the top padding, so white
            // also fills the status bar area. height(40.dp) comes after the padding, so it sizes
            // only the content: a 24dp status bar gives a 64dp header.
            Box(
                modifier = Modifier
                    .background(Color.White)
                    .padding(top = statusBarHeight)
                    .fillMaxWidth()
                    .height(40.dp)
            ) {
                // Back icon loaded from app assets through Coil. Setting indication to null
                // removes the ripple on click.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data("file:///android_asset/sc_detal/图标-返回-24-线-黑.png")
                        .build(),
                    contentDescription = "返回",
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.CenterStart)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // Passes the hosting activity when the context is a ComponentActivity
                            // and null otherwise. What happens with null is decided inside
                            // backToLastPage.
                            navController.backToLastPage(context as? ComponentActivity)
                        }
                )
                Text(
                    "权益介绍",
                    modifier = Modifier.align(Alignment.Center),
                    fontWeight = FontWeight.Bold,
                    fontSize = 18.sp,
                    color = Color(0xFF000000)
                )
            }
            // The body scrolls as one column. The header box above stays fixed because it sits
            // outside this column.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState())
            ) {
                Row(
                    modifier = Modifier.background(Color.White)
                ) {
                    // Two tabs, each with weight(1f), so each takes half the row. The loop index
                    // doubles as the value stored in selectedTab.
                    for (index in 0 until 2) {
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .weight(1f)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    selectedTab = index
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            // Label colour and underline fill both follow selectedTab == index, so
                            // at most one tab is highlighted. The underline is aligned to the
                            // bottom of the same Box and drawn over it; an unselected tab gets a
                            // transparent fill.
                            Text(
                                if (index == 0) "院校省份" else "院校类型",
                                color = if (selectedTab == index) Color(0xFFFF3A30) else Color(0xFF666666),
                                fontSize = 17.sp,
                                textAlign = TextAlign.Center
                            )
                            // 选中标签的下划线
                            Box(
                                modifier = Modifier
                                    .width(68.dp)
                                    .height(3.dp)
                                    .background(if (selectedTab == index) Color(0xFFFF3A30) else Color.Transparent)
                                    .align(Alignment.BottomCenter)
                            )
                        }
                    }
                }
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = Color(0xFFDBDBDB)
                )
                // Only tab 0 draws the three province sections below.
                if (selectedTab == 0) {
                    Column(
                        modifier = Modifier.background(Color.White)
                    ) {
                        Row(
                            modifier = Modifier
                                .padding(start = 20.dp, top = 20.dp)
                                .height(24.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            AsyncImage(
                                model = ImageRequest.Builder(context)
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
                            // Subtitle joins userProvince with a fixed suffix. With an empty
                            // userProvince, only the suffix shows.
                            Text(
                                infoViewModel.userProvince + "考生去向最多的省份",
                                modifier = Modifier.padding(start = 8.dp),
                                color = Color(0xFF999999),
                                fontSize = 12.sp
                            )
                        }
                        // A lazy grid inside a verticalScroll parent needs a bounded height, or
                        // Compose rejects the infinite max height constraint. heightIn supplies
                        // that bound. Four fixed columns put six or seven recommended names on two
                        // rows, and content taller than the cap scrolls inside the grid.
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(4),
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(max = 130.dp),
                            contentPadding = PaddingValues(15.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // Each cell reads selectProvince for its border, background, text
                            // colour and corner badge. One state change therefore restyles all
                            // four together.
                            items(recommendedProvinces) { province ->
                                Box(
                                    modifier = Modifier
                                        .padding(5.dp)
                                        .height(40.dp)
                                        .border(
                                            1.dp,
                                            if (selectProvince.contains(province)) Color(0xFFFFC9C7) else Color(0xFFDBDBDB),
                                            RoundedCornerShape(8.dp)
                                        )
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null
                                        ) {
                                            // The toggle copies the current set, adds or removes
                                            // this province, and assigns the copy back; the new
                                            // object triggers recomposition. Because it is a set,
                                            // tapping the same name in two grids adds it once, and
                                            // the second tap removes it.
                                            if (selectProvince.contains(province)) {
                                                val set = selectProvince.toMutableSet()
                                                set.remove(province)
                                                selectProvince = set
                                            } else {
                                                val set = selectProvince.toMutableSet()
                                                set.add(province)
                                                selectProvince = set
                                            }
                                        }
                                        .background(
                                            if (selectProvince.contains(province)) Color(0xFFFFF5F7) else Color.White,
                                            RoundedCornerShape(8.dp)
                                        ),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        province,
                                        color = if (selectProvince.contains(province)) Color(0xFFFF3A30) else Color.Black,
                                        fontSize = 14.sp,
                                        textAlign = TextAlign.Center
                                    )
                                    // The badge appears only for members of the set and is pinned
                                    // over the label at the cell's bottom-right corner.
                                    if (selectProvince.contains(province)) {
                                        AsyncImage(
                                            model = ImageRequest.Builder(context)
                                                .data("file:///android_asset/sc_detal/角标-选中.png")
                                                .build(),
                                            contentDescription = "已选",
                                            modifier = Modifier
                                                .align(Alignment.BottomEnd)
                                                .size(16.dp)
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // Top padding comes before the background, so the 10dp gap above this white
                    // block is not painted white.
                    Column(
                        modifier = Modifier
                            .padding(top = 10.dp)
                            .background(Color.White)
                    ) {
                        // Same header layout as the recommended section: icon, bold title and a
                        // grey subtitle with fixed text.
                        Row(
                            modifier = Modifier
                                .padding(start = 20.dp, top = 20.dp)
                                .height(24.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            AsyncImage(
                                model = ImageRequest.Builder(context)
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
                        // Same bounded grid as the recommended one, fed by the fixed hot list,
                        // which fills two rows of four.
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(4),
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(max = 130.dp),
                            contentPadding = PaddingValues(15.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // Uses the same styling and writes the same selectProvince as the
                            // recommended grid. Selecting 北京 here also highlights 北京 in the
                            // recommended grid and wherever the full list holds that exact string.
                            items(hotProvinces) { province ->
                                Box(
                                    modifier = Modifier
                                        .padding(5.dp)
                                        .height(40.dp)
                                        .border(
                                            1.dp,
                                            if (selectProvince.contains(province)) Color(0xFFFFC9C7) else Color(0xFFDBDBDB),
                                            RoundedCornerShape(8.dp)
                                        )
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null
                                        ) {
                                            // This toggle block is repeated in all three grids. A
                                            // change to the selection rules has to be made in each
                                            // copy, or the grids will disagree on how a tap
                                            // behaves.
                                            if (selectProvince.contains(province)) {
                                                val set = selectProvince.toMutableSet()
                                                set.remove(province)
                                                selectProvince = set
                                            } else {
                                                val set = selectProvince.toMutableSet()
                                                set.add(province)
                                                selectProvince = set
                                            }
                                        }
                                        .background(
                                            if (selectProvince.contains(province)) Color(0xFFFFF5F7) else Color.White,
                                            RoundedCornerShape(8.dp)
                                        ),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        province,
                                        color = if (selectProvince.contains(province)) Color(0xFFFF3A30) else Color.Black,
                                        fontSize = 14.sp,
                                        textAlign = TextAlign.Center
                                    )
                                    if (selectProvince.contains(province)) {
                                        AsyncImage(
                                            model = ImageRequest.Builder(context)
                                                .data("file:///android_asset/sc_detal/角标-选中.png")
                                                .build(),
                                            contentDescription = "已选",
                                            modifier = Modifier
                                                .align(Alignment.BottomEnd)
                                                .size(16.dp)
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // Full list section. Its title is plain text with no icon, and it uses the
                    // same 10dp unpainted gap above it.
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
                        // heightIn comes before padding, so the 80dp bottom padding is taken out
                        // of the 580dp cap. The cells get at most 500dp. Rows are 50dp (40dp cell
                        // plus 5dp padding each side), with 8dp spacing and 30dp of content
                        // padding. Eight rows, 32 provinces, need 486dp and fit; a ninth row would
                        // need 544dp, so longer lists scroll inside the grid.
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
                            // Toggles the same set as the other grids. A province already picked
                            // above shows as selected here when its map key is the same string.
                            items(provinces) { province ->
                                Box(
                                    modifier = Modifier
                                        .padding(5.dp)
                                        .height(40.dp)
                                        .border(
                                            1.dp,
                                            if (selectProvince.contains(province)) Color(0xFFFFC9C7) else Color(0xFFDBDBDB),
                                            RoundedCornerShape(8.dp)
                                        )
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null
                                        ) {
                                            if (selectProvince.contains(province)) {
                                                val set = selectProvince.toMutableSet()
                                                set.remove(province)
                                                selectProvince = set
                                            } else {
                                                val set = selectProvince.toMutableSet()
                                                set.add(province)
                                                selectProvince = set
                                            }
                                        }
                                        .background(
                                            if (selectProvince.contains(province)) Color(0xFFFFF5F7) else Color.White,
                                            RoundedCornerShape(8.dp)
                                        ),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // The label text is the map key itself, so any change to the
                                    // key spelling changes both what is shown and what is matched.
                                    Text(
                                        province,
                                        color = if (selectProvince.contains(province)) Color(0xFFFF3A30) else Color.Black,
                                        fontSize = 14.sp,
                                        textAlign = TextAlign.Center
                                    )
                                    // Same corner badge as the other grids, shown only while this
                                    // province is in the shared set.
                                    if (selectProvince.contains(province)) {
                                        AsyncImage(
                                            model = ImageRequest.Builder(context)
                                                .data("file:///android_asset/sc_detal/角标-选中.png")
                                                .build(),
                                            contentDescription = "已选",
                                            modifier = Modifier
                                                .align(Alignment.BottomEnd)
                                                .size(16.dp)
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
