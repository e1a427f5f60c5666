/*
 * Shows a paged ranking of schools by an index, with a day/total switch and a province/nationwide
 * switch, loaded ten rows at a time through ZaXiangManager.getZhiShuYuanxiao. YuanXiao holds all
 * the state. A LaunchedEffect keyed on the two switch values reloads page 1 with reset whenever
 * either one changes. Composing the last list row calls loadMore, which appends the next page.
 * loadData reads the switch values before its request so that a late appended page for an old
 * filter is dropped, and loadMore advances currentPage only under the same check. Each row is
 * drawn by ZSYX_Card, which gives indexes 0 to 2 trophy-style cards and later ones a plain row
 * with a rank and a trend icon, and opens the school detail route on tap.
 */
package cn.seltalio.gaokao.ZhiShu

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import cn.seltalio.gaokao.network.managers.ZaXiangManager
import cn.seltalio.gaokao.network.models.zhiShuYuanXiao_list
import cn.seltalio.gaokao.network.models.zhiShuYuanXiao_response
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.launch

/**
 * Takes the student's province, an optional token and a NavController. A null province falls back
 * to "全国", and a null token disables the province switch. navController is only passed down to the
 * cards for navigation.
 */
@Composable
fun YuanXiao(Student_Province:String?, token:String?, navController:NavController){
    // Keyed on Student_Province, so a new argument drops the user's choice and restarts at that
    // province. That changes the LaunchedEffect key below and reloads page 1.
    var selectProvince by remember(Student_Province) { mutableStateOf(Student_Province?:"全国") }
    // true requests index type "1" (日指数) and false requests type "2" (总指数). Flipping it reloads
    // from page 1 with reset.
    var isRiZhiShu by remember { mutableStateOf(true) }
    var isLoading by remember { mutableStateOf(true) }
    // Set only from the size of the last page received. A page of 10 or more rows keeps it true,
    // while fewer rows or any failure turns it false and stops loadMore.
    var hasMore by remember { mutableStateOf(true) }
    // Guards loadMore so that recomposing the last row several times starts only one page request
    // at a time.
    var isLoadingMore by remember { mutableStateOf(false) }

    // The last page merged into ZSYX_Data. Reset loads put it back to 1, and loadMore moves it
    // forward by one.
    var currentPage by remember { mutableStateOf(1) }

    // Holds the merged rows plus the dateTime shown in the header. null means nothing has loaded
    // yet or the last reset load failed, and either case leads to "暂无数据".
    var ZSYX_Data by remember { mutableStateOf<zhiShuYuanXiao_response?>(null) }

    // Coroutines from this scope belong to the composition rather than to the LaunchedEffect, so
    // they are cancelled only when YuanXiao leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    // reset = true replaces the list, otherwise the page is appended
    suspend fun loadData(page: Int, reset: Boolean = false) {
        // The filter is read before the suspending call so the result can be compared with the
        // state as it stands once the call returns.
        val riZhiShu = isRiZhiShu
        val province = selectProvince
        try {
            // Requests one page of "10" rows, passing the day/total code and the page number as
            // strings. A null token is sent as an empty string.
            val responseDeferred = ZaXiangManager.getZhiShuYuanxiao(
                token ?: "",
                province,
                if (riZhiShu) { "1" } else { "2" },
                page.toString(),
                "10"
            )
            // A page for the previous index type or province is dropped once either has changed.
            if (!reset && (riZhiShu != isRiZhiShu || province != selectProvince)) return

            val response = responseDeferred
            // A response counts only when success is true and result is non-null. Anything else is
            // handled like a failure in the else branch.
            if (response.success && response.result != null) {
                val data = response.result!!
                if (reset) {
                    ZSYX_Data = data
                    currentPage = 1
                    // The page size is the only signal for more pages. A full page of 10 keeps
                    // hasMore true even when it was the last one, so the next request returns
                    // fewer or no rows and only then turns it false.
                    hasMore = data.list.size >= 10
                } else {
                    // The newly returned page supplies the other fields, such as dateTime, and its
                    // rows go after the existing ones. For example, with 10 rows shown and a page
                    // of 4 returned, the list grows to 14 and hasMore becomes false.
                    ZSYX_Data = data.copy(list = (ZSYX_Data?.list ?: emptyList()) + data.list)
                    hasMore = data.list.size >= 10
                }
            } else {
                // A failed reset clears the old rows so the previous filter's list does not stay
                // on screen. A failed append keeps what is already shown.
                if (reset) {
                    ZSYX_Data = null
                }
                hasMore = false
            }
        } catch (e: Exception) {
            // Uses the same stale check as the success path, so an exception for an outdated page
            // leaves hasMore untouched for the new filter.
            if (!reset && (riZhiShu != isRiZhiShu || province != selectProvince)) return
            if (reset) {
                ZSYX_Data = null
            }
            hasMore = false
        }
    }

    // Called from the last row while it is composed. It does nothing while a page is loading or
    // after hasMore has turned false.
    val loadMore = {
        if (!isLoadingMore && hasMore) {
            isLoadingMore = true
            coroutineScope.launch {
                // Computed from currentPage at launch time, so with currentPage 1, page 2 is
                // requested.
                val nextPage = currentPage + 1
                val riZhiShu = isRiZhiShu
                val province = selectProvince
                loadData(nextPage)
                // currentPage moves only if the filter still matches. When it does not, a reset
                // load for the new filter has set it back to 1 and the fetched page was dropped.
                // It also advances after a failed page, but hasMore is then false, so no further
                // page is asked for.
                if (riZhiShu == isRiZhiShu && province == selectProvince) currentPage = nextPage
                // Cleared even when the page was dropped, so loadMore can run again under the new
                // filter.
                isLoadingMore = false
            }
        }
    }

    // Runs on first composition and again whenever the day/total switch or the province changes,
    // each time loading page 1 with reset.
    LaunchedEffect(isRiZhiShu, selectProvince) {
        // The load is launched in the remembered scope rather than the effect's own. A key change
        // therefore does not cancel a reset load already under way.
        coroutineScope.launch {
            // While this is true, the whole column, switches included, is replaced by a spinner,
            // so neither switch can be tapped during a reset load.
            isLoading = true
            loadData(1, true)
            isLoading = false
        }
    }

    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)){
        // The order matters. The loading state wins first; otherwise the switches stay above a
        // non-empty list, and anything else shows "暂无数据" below them.
        if (isLoading) {
            Box(modifier = Modifier.fillMaxSize()) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center).size(24.dp),
                    color = Color(0xFFFF3830)
                )
            }
        }
        else {
            // The header row puts the index switch on the left. The spacer pushes the data date
            // and the province switch to the right.
            Row(modifier = Modifier.fillMaxWidth().height(28.dp), verticalAlignment = Alignment.CenterVertically) {
                // day / total index switch
                Row(
                    modifier = Modifier
                        .width(112.dp)
                        .height(28.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // The click handler covers the whole 112 dp switch, so tapping either
                            // half flips it, even the half already selected.
                            isRiZhiShu = !isRiZhiShu
                        }
                ) {
                    // Builds two segments: index 0 for 日指数 and index 1 for 总指数. Segment i is
                    // highlighted when it matches isRiZhiShu, and only the outer corners of the
                    // pair are rounded.
                    for (i in 0 until 2) {
                        val selected = if (i == 0) isRiZhiShu else !isRiZhiShu
                        val shape = if (i == 0) {
                            RoundedCornerShape(topStart = 4.dp, bottomStart = 4.dp)
                        } else {
                            RoundedCornerShape(topEnd = 4.dp, bottomEnd = 4.dp)
                        }
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .height(28.dp)
                                .background(if (selected) Color(0xFFFF3830) else Color.White, shape)
                                .border(0.5.dp, if (selected) Color.Blue else Color(0xFFDBDBDB), shape)
                        ) {
                            Text(
                                text = if (i == 0) "日指数" else "总指数",
                                modifier = Modifier.align(Alignment.Center),
                                color = if (selected) Color.White else Color.DarkGray,
                                fontSize = 12.sp
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.weight(1f))
                // Shows the dateTime of the latest applied response. It is empty before any data
                // arrives or after a failed reset.
                Text(text = ZSYX_Data?.dateTime ?: "", color = Color(0xFF999999), fontSize = 14.sp)
                // toggles between the given province and the whole country
                Row(
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // Without a token the province cannot be changed, and the label below
                            // is greyed and shown with the other icon.
                            if (token != null) {
                                // From the student's province a tap goes to "全国", and from "全国" it
                                // goes back to Student_Province. Each change is a new
                                // LaunchedEffect key and reloads page 1.
                                if (selectProvince == Student_Province) {
                                    selectProvince = "全国"
                                } else {
                                    // When Student_Province is null, this stays at "全国", as the
                                    // initial selection does.
                                    selectProvince = Student_Province ?: "全国"
                                }
                            }
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = selectProvince,
                        color = if (token != null) Color.DarkGray else Color(0xFF999999),
                        fontSize = 14.sp
                    )
                    // The icon asset depends only on whether a token exists, matching the enabled
                    // or disabled look of the label above it.
                    if (token != null) {
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data("file:///android_asset/gaokaozhishu/图标-切换1.png")
                                .build(),
                            contentDescription = "右",
                            modifier = Modifier.width(16.dp)
                        )
                    } else {
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data("file:///android_asset/gaokaozhishu/图标-切换2.png")
                                .build(),
                            contentDescription = "右",
                            modifier = Modifier.width(16.dp)
                        )
                    }
                }
            }

            // The list shows only when at least one row is loaded. A null or empty list falls to
            // the "暂无数据" message in the else branch.
            if ( ZSYX_Data?.list!= null &&  ZSYX_Data?.list!!.isNotEmpty()){
            LazyColumn(modifier = Modifier.padding(top = 10.dp).fillMaxWidth()){
                // Rows are addressed by position, so the index decides both the card style in
                // ZSYX_Card and the rank number shown from index 3 on.
                items(ZSYX_Data?.list?.size ?: 0){
                    ZSYX_Card(list = ZSYX_Data?.list?.get(it), index = it, navController = navController)
                    // column titles below the top three
                    if (it == 2) {
                        Row(
                            modifier = Modifier.fillMaxWidth().height(24.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(text = "院校名称", modifier = Modifier.weight(0.65f), color = Color(0xFF999999), fontSize = 12.sp)
                            Text(text = "综合热度", modifier = Modifier.weight(0.25f), color = Color(0xFF999999), fontSize = 12.sp)
                            Text(text = "排名", modifier = Modifier.weight(0.1f), color = Color(0xFF999999), fontSize = 12.sp)
                        }
                    }
                    // Provides endless scroll: composing the last row asks for the next page. With
                    // 10 rows loaded, composing index 9 calls loadMore for page 2, and
                    // isLoadingMore blocks repeat calls from later recompositions.
                    if( ZSYX_Data?.list != null && it == ZSYX_Data?.list!!.size - 1 && hasMore){
                        loadMore()
                    }
                }
                // A footer spinner is added after the rows only while the next page is being
                // fetched.
                if (isLoadingMore) {
                    item {
                        Box(
                            modifier = Modifier.fillMaxWidth().padding(10.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color(0xFFFF3830))
                        }
                    }
                }
            }
            }
            else {
            // Shown for an empty result and for a failed reset load alike, since both leave no
            // rows in ZSYX_Data.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ){
                Text(text = "暂无数据", fontSize = 16.sp, color = Color.Gray)
            }
            }
        }

    }
}

/**
 * Draws one ranked row. Indexes 0, 1 and 2 get cards with their own background tints, a badge
 * image at the top start and a trophy image at the top end. Any other index gets a plain row with
 * a rank number and a trend icon. In every style, a tap navigates to the school detail route.
 */
@Composable
fun ZSYX_Card(list: zhiShuYuanXiao_list?, index: Int, navController: NavController){
    // Read once and reused for every image request in this card.
    val context = LocalContext.current

    // A null list or schoolName shows an empty name. The numeric fields below go through toString,
    // so their null values appear as the text null.
    val name = list?.schoolName?: ""

    when (index) {
        0 -> {
            Box(
                modifier = Modifier
                    .padding(bottom = 10.dp)
                    .fillMaxWidth()
                    .height(84.dp)
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // The route is "YuanXiaoXiangQing/" followed by schoolId. With a null list
                        // it ends in null, because Kotlin string concatenation writes a null value
                        // that way.
                        navController.navigate("YuanXiaoXiangQing/" + list?.schoolId)
                    }
            ) {
                // The column fills the 84 dp box as a 56 dp name row stacked on a 28 dp stats row.
                Column(modifier = Modifier.fillMaxWidth().height(84.dp)) {
                    Row(
                        modifier = Modifier.height(56.dp).fillMaxWidth().background(Color(0xFFFFFAF0)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(text = name, modifier = Modifier.padding(start = 30.dp), fontSize = 17.sp, fontWeight = FontWeight.Bold)
                        Spacer(modifier = Modifier.weight(1f))
                        // The 80 dp end padding keeps the index value clear of the 76 dp trophy
                        // image drawn at the top end of the Box.
                        Column(modifier = Modifier.padding(end = 80.dp), horizontalAlignment = Alignment.End) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                AsyncImage(
                                    model = ImageRequest.Builder(context)
                                        .data("file:///android_asset/gaokaozhishu/图标-小三角-上.png")
                                        .build(),
                                    contentDescription = "右",
                                    modifier = Modifier.width(16.dp)
                                )
                                // Shows the 综合指数 value, taken from count.
                                Text(text = list?.count.toString(), fontSize = 17.sp)
                            }
                            Text(text = "综合指数", fontSize = 10.sp, color = Color(0xFF999999))
                        }
                    }
                    Row(
                        modifier = Modifier.height(28.dp).fillMaxWidth().background(Color(0xFFFFF5E1)).padding(end = 80.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Builds three equal-weight cells for 关注, 搜索 and 填报, filled from gzData,
                        // searchData and tbData in that order.
                        for (i in 0..2) {
                            var text = ""
                            var data = ""
                            when (i) {
                                0 -> {
                                    text = "关注："
                                    data = list?.gzData.toString()
                                }
                                1 -> {
                                    text = "搜索："
                                    data = list?.searchData.toString()
                                }
                                2 -> {
                                    text = "填报："
                                    data = list?.tbData.toString()
                                }
                            }
                            Row(
                                modifier = Modifier.height(28.dp).weight(1f),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(text = text, fontSize = 10.sp, color = Color(0xFF999999))
                                AsyncImage(
                                    model = ImageRequest.Builder(context)
                                        .data("file:///android_asset/gaokaozhishu/图标-小三角-上.png")
                                        .build(),
                                    contentDescription = "右",
                                    modifier = Modifier.width(12.dp)
                                )
                                Text(text = data, fontSize = 12.sp)
                            }
                        }
                    }
                }
                // Declared after the Column, so the badge is drawn over the card content at the
                // top start corner.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data("file:///android_asset/gaokaozhishu/序号-1.png")
                        .build(),
                    contentDescription = "右",
                    modifier = Modifier.width(20.dp).align(Alignment.TopStart)
                )
                // The trophy is cropped to 76 dp wide at the top end, the area the 80 dp end
                // padding leaves free in both rows.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data("file:///android_asset/gaokaozhishu/背景图-金奖杯.png")
                        .build(),
                    contentDescription = "右",
                    modifier = Modifier.width(76.dp).align(Alignment.TopEnd),
                    contentScale = ContentScale.Crop
                )
            }
        }
        // Uses the same layout as index 0, with its own two background tints and the second badge
        // and trophy images.
        1 -> {
            Box(
                modifier = Modifier
                    .padding(bottom = 10.dp)
                    .fillMaxWidth()
                    .height(84.dp)
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        navController.navigate("YuanXiaoXiangQing/" + list?.schoolId)
                    }
            ) {
                Column(modifier = Modifier.fillMaxWidth().height(84.dp)) {
                    Row(
                        modifier = Modifier.height(56.dp).fillMaxWidth().background(Color(0xFFFAFAFA)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(text = name, modifier = Modifier.padding(start = 30.dp), fontSize = 17.sp, fontWeight = FontWeight.Bold)
                        Spacer(modifier = Modifier.weight(1f))
                        Column(modifier = Modifier.padding(end = 80.dp), horizontalAlignment = Alignment.End) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                AsyncImage(
                                    model = ImageRequest.Builder(context)
                                        .data("file:///android_asset/gaokaozhishu/图标-小三角-上.png")
                                        .build(),
                                    contentDescription = "右",
                                    modifier = Modifier.width(16.dp)
                                )
                                Text(text = list?.count.toString(), fontSize = 17.sp)
                            }
                            Text(text = "综合指数", fontSize = 10.sp, color = Color(0xFF999999))
                        }
                    }
                    Row(
                        modifier = Modifier.height(28.dp).fillMaxWidth().background(Color(0xFFF5F5F5)).padding(end = 80.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        for (i in 0..2) {
                            var text = ""
                            var data = ""
                            when (i) {
                                0 -> {
                                    text = "关注："
                                    data = list?.gzData.toString()
                                }
                                1 -> {
                                    text = "搜索："
                                    data = list?.searchData.toString()
                                }
                                2 -> {
                                    text = "填报："
                                    data = list?.tbData.toString()
                                }
                            }
                            Row(
                                modifier = Modifier.height(28.dp).weight(1f),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(text = text, fontSize = 10.sp, color = Color(0xFF999999))
                                AsyncImage(
                                    model = ImageRequest.Builder(context)
                                        .data("file:///android_asset/gaokaozhishu/图标-小三角-上.png")
                                        .build(),
                                    contentDescription = "右",
                                    modifier = Modifier.width(12.dp)
                                )
                                Text(text = data, fontSize = 12.sp)
                            }
                        }
                    }
                }
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data("file:///android_asset/gaokaozhishu/序号-2.png")
                        .build(),
                    contentDescription = "右",
                    modifier = Modifier.width(20.dp).align(Alignment.TopStart)
                )
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data("file:///android_asset/gaokaozhishu/背景图-银奖杯.png")
                        .build(),
                    contentDescription = "右",
                    modifier = Modifier.width(76.dp).align(Alignment.TopEnd),
                    contentScale = ContentScale.Crop
                )
            }
        }
        // Uses the same layout as index 0, with its own two background tints and the third badge
        // and trophy images.
        2 -> {
            Box(
                modifier = Modifier
                    .padding(bottom = 10.dp)
                    .fillMaxWidth()
                    .height(84.dp)
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        navController.navigate("YuanXiaoXiangQing/" + list?.schoolId)
                    }
            ) {
                Column(modifier = Modifier.fillMaxWidth().height(84.dp)) {
                    Row(
                        modifier = Modifier.height(56.dp).fillMaxWidth().background(Color(0xFFFFF7F5)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(text = name, modifier = Modifier.padding(start = 30.dp), fontSize = 17.sp, fontWeight = FontWeight.Bold)
                        Spacer(modifier = Modifier.weight(1f))
                        Column(modifier = Modifier.padding(end = 80.dp), horizontalAlignment = Alignment.End) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                AsyncImage(
                                    model = ImageRequest.Builder(context)
                                        .data("file:///android_asset/gaokaozhishu/图标-小三角-上.png")
                                        .build(),
                                    contentDescription = "右",
                                    modifier = Modifier.width(16.dp)
                                )
                                Text(text = list?.count.toString(), fontSize = 17.sp)
                            }
                            Text(text = "综合指数", fontSize = 10.sp, color = Color(0xFF999999))
                        }
                    }
                    Row(
                        modifier = Modifier.height(28.dp).fillMaxWidth().background(Color(0xFFFFF0EC)).padding(end = 80.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        for (i in 0..2) {
                            var text = ""
                            var data = ""
                            when (i) {
                                0 -> {
                                    text = "关注："
                                    data = list?.gzData.toString()
                                }
                                1 -> {
                                    text = "搜索："
                                    data = list?.searchData.toString()
                                }
                                2 -> {
                                    text = "填报："
                                    data = list?.tbData.toString()
                                }
                            }
                            Row(
                                modifier = Modifier.height(28.dp).weight(1f),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(text = text, fontSize = 10.sp, color = Color(0xFF999999))
                                AsyncImage(
                                    model = ImageRequest.Builder(context)
                                        .data("file:///android_asset/gaokaozhishu/图标-小三角-上.png")
                                        .build(),
                                    contentDescription = "右",
                                    modifier = Modifier.width(12.dp)
                                )
                                Text(text = data, fontSize = 12.sp)
                            }
                        }
                    }
                }
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data("file:///android_asset/gaokaozhishu/序号-3.png")
                        .build(),
                    contentDescription = "右",
                    modifier = Modifier.width(20.dp).align(Alignment.TopStart)
                )
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data("file:///android_asset/gaokaozhishu/背景图-铜奖杯.png")
                        .build(),
                    contentDescription = "右",
                    modifier = Modifier.width(76.dp).align(Alignment.TopEnd),
                    contentScale = ContentScale.Crop
                )
            }
        }
        else -> {
            // Handles rows from index 3 on. With no trophy here, the index column's end padding
            // drops to 10 dp and a rank column takes the freed space.
            Box(
                modifier = Modifier
                    .padding(bottom = 10.dp)
                    .fillMaxWidth()
                    .height(84.dp)
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        navController.navigate("YuanXiaoXiangQing/" + list?.schoolId)
                    }
            ) {
                Column(modifier = Modifier.fillMaxWidth().height(84.dp)) {
                    Row(
                        modifier = Modifier.height(56.dp).fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(text = name, modifier = Modifier.padding(start = 30.dp), fontSize = 17.sp, fontWeight = FontWeight.Bold)
                        Spacer(modifier = Modifier.weight(1f))
                        Column(modifier = Modifier.padding(end = 10.dp), horizontalAlignment = Alignment.End) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                AsyncImage(
                                    model = ImageRequest.Builder(context)
                                        .data("file:///android_asset/gaokaozhishu/图标-小三角-上.png")
                                        .build(),
                                    contentDescription = "右",
                                    modifier = Modifier.width(16.dp)
                                )
                                Text(text = list?.count.toString(), fontSize = 17.sp)
                            }
                            Text(text = "综合指数", fontSize = 10.sp, color = Color(0xFF999999))
                        }
                        // rank with trend icon
                        Row(
                            modifier = Modifier.padding(end = 10.dp).width(56.dp).height(56.dp),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The trend icon follows the sign of sort: above 0 shows rising, below
                            // 0 falling, and 0 flat. A null sort shows no icon, only the rank
                            // number.
                            list?.sort?.let { sort ->
                                if (sort > 0) {
                                    AsyncImage(
                                        model = ImageRequest.Builder(context)
                                            .data("file:///android_asset/gaokaozhishu/图标-上涨.png")
                                            .build(),
                                        contentDescription = "右",
                                        modifier = Modifier.width(16.dp)
                                    )
                                } else if (sort < 0) {
                                    AsyncImage(
                                        model = ImageRequest.Builder(context)
                                            .data("file:///android_asset/gaokaozhishu/图标-下降.png")
                                            .build(),
                                        contentDescription = "右",
                                        modifier = Modifier.width(16.dp)
                                    )
                                } else {
                                    AsyncImage(
                                        model = ImageRequest.Builder(context)
                                            .data("file:///android_asset/gaokaozhishu/图标-持平.png")
                                            .build(),
                                        contentDescription = "右",
                                        modifier = Modifier.width(16.dp)
                                    )
                                }
                            }
                            // The rank is the list position plus one, so index 3 shows 4. It is
                            // not taken from the response.
                            Text(text = ((index + 1).toString()), fontSize = 17.sp)
                        }
                    }
                    // This stats row has no end padding, since no trophy overlaps it.
                    Row(
                        modifier = Modifier.height(28.dp).fillMaxWidth().background(Color(0xFFFAFAFA)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        for (i in 0..2) {
                            var text = ""
                            var data = ""
                            when (i) {
                                0 -> {
                                    text = "关注："
                                    data = list?.gzData.toString()
                                }
                                1 -> {
                                    text = "搜索："
                                    data = list?.searchData.toString()
                                }
                                2 -> {
                                    // Only this style labels the third value 模拟填报指数 instead of 填报.
                                    text = "模拟填报指数："
                                    data = list?.tbData.toString()
                                }
                            }
                            Row(
                                modifier = Modifier.height(28.dp).weight(1f),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(text = text, fontSize = 10.sp, color = Color(0xFF999999))
                                AsyncImage(
                                    model = ImageRequest.Builder(context)
                                        .data("file:///android_asset/gaokaozhishu/图标-小三角-上.png")
                                        .build(),
                                    contentDescription = "右",
                                    modifier = Modifier.width(12.dp)
                                )
                                Text(text = data, fontSize = 12.sp)
                            }
                        }
                    }
                }
            }
        }
    }
}
