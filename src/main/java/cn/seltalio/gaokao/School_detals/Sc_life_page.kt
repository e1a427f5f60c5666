/*
 * Renders the campus-life screen for one school from the state in SchoolDetailViewModel. It shows
 * a spinner while loading, a message on error, and on success a top bar, a three-tab strip and one
 * scrolling column with the gallery, facilities and scholarship sections. Tabs and scroll stay in
 * step both ways: each section records its y offset through onGloballyPositioned, a collector maps
 * the scroll position to a tab, and tapping a tab animates the scroll to that offset. Tapping a
 * gallery image opens a full-screen preview that shares four state values with the gallery click
 * handlers; swipes page through it and a tap closes and clears it. Small helpers draw the facility
 * chips and the three-line expandable text.
 */
package cn.seltalio.gaokao.School_detals

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import androidx.activity.ComponentActivity
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import cn.seltalio.gaokao.backToLastPage
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * ExperimentalLayoutApi is opted into for the FlowRow in the configuration list. When schoolId is
 * left at its empty default, no load is started and the screen shows whatever state scViewModel
 * already holds.
 */
@OptIn(ExperimentalLayoutApi::class)
@SuppressLint("UnrememberedMutableState")
@Composable
fun sc_life(navController: NavController, schoolId: String = "", scViewModel: SchoolDetailViewModel) {
    // 使用 collectAsState 获取状态流
    val schoolDetailState by scViewModel.schoolDetailState.collectAsState()

    // 状态栏高度，顶部栏据此留出空间
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()

    // This context serves the back-icon request and onBackClick, which casts it to
    // ComponentActivity. The other image requests read LocalContext.current again where they are
    // built.
    val context = LocalContext.current

    // 图片预览相关状态
    var imageExpanded by remember { mutableStateOf(false) }
    // backgroundImage is the URL shown in the preview, not only the campus background, because
    // grid taps and swipes overwrite it with grid image URLs. While a preview is open it equals
    // imageList[selectedImageIndex], and every handler keeps this by setting both together.
    var backgroundImage by remember { mutableStateOf("") }
    // selectedImageIndex is a position in imageList and must stay within 0 until imageList.size.
    // The swipe handler's bounds checks rely on that range.
    var selectedImageIndex by remember { mutableIntStateOf(0) }
    // imageList holds the pages of the current preview and is empty whenever the overlay is
    // closed.
    var imageList by remember { mutableStateOf(emptyList<String>()) }

    // 当 schoolId 变化时加载学校详情
    LaunchedEffect(schoolId) {
        // An empty schoolId, the default, skips loading, so the state stays whatever the view
        // model already holds.
        if (schoolId.isNotEmpty()) {
            // The effect is keyed on schoolId, so recompositions with the same id do not reload,
            // and each change of id triggers one new call.
            scViewModel.loadSchoolDetail(schoolId)
        }
    }

    // 使用 Box 作为主要容器，预览层叠加在内容之上
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // 处理不同状态
        when (val currentState = schoolDetailState) {
            is SchoolDetailState.Loading -> {
                // 显示加载指示器
                Box(
                    modifier = Modifier.fillMaxSize().background(Color.White),
                    contentAlignment = Alignment.Center
                ) {
                    // The top bar and its back icon are drawn only in the Success state, so
                    // neither appears while loading or in the error view below.
                    CircularProgressIndicator(
                        modifier = Modifier.size(48.dp),
                        color = Color(0xFFFF3830)
                    )
                }
            }

            is SchoolDetailState.Error -> {
                // 显示错误信息
                Box(
                    modifier = Modifier.fillMaxSize().background(Color.White),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The message comes straight from the Error state and is shown after the
                        // fixed prefix. Nothing on this screen starts the load again.
                        val errorMessage = currentState.message
                        Text(
                            text = "加载失败: $errorMessage",
                            color = Color.Red,
                            fontSize = 16.sp
                        )
                    }
                }
            }

            is SchoolDetailState.Success -> {
                // 直接使用SchoolDetail中的数据，无需JSON解析
                val schoolDetail = currentState.data

                // The top bar and the tab strip are fixed siblings above the scrolling column, so
                // only the sections scroll and the tabs stay in view.
                Column(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // This one scroll state drives the verticalScroll below, feeds the tab
                    // collector and is the target of tab clicks.
                    val scrollState = rememberScrollState()
                    // These are remembered inside the Success branch. If the state leaves Success
                    // and returns, they restart from zero.
                    var selectedTab by remember { mutableIntStateOf(0) }
                    // This scope belongs to the Success branch of the composition, so a running
                    // tab-click scroll animation is cancelled if the state leaves Success.
                    val coroutineScope = rememberCoroutineScope()
                    // 各区块在滚动内容中的纵向位置
                    var galleryOffset by remember { mutableFloatStateOf(0f) }
                    // onGloballyPositioned rewrites these offsets on every layout pass, so they
                    // follow changes in content height. Expanding an ExpandableText in the
                    // facilities section, for example, moves scholarshipOffset down.
                    var facilitiesOffset by remember { mutableFloatStateOf(0f) }
                    var scholarshipOffset by remember { mutableFloatStateOf(0f) }

                    // 滚动时同步选中的标签
                    LaunchedEffect(scrollState) {
                        // Collects every scroll position and picks the last section whose top has
                        // been passed. The scholarship check comes first because its offset is the
                        // largest. Until onGloballyPositioned has run, all offsets are 0f, so
                        // every position selects tab 2.
                        snapshotFlow { scrollState.value }.collect { position ->
                            selectedTab = when {
                                // Offsets come from positionInParent inside the scrolling Column,
                                // so they are in the same coordinate space as scrollState.value.
                                // Both are pixels.
                                position >= scholarshipOffset -> 2
                                // Example: with facilitiesOffset 900 and scholarshipOffset 2100,
                                // scroll values 0 to 899 give tab 0, 900 to 2099 give tab 1, and
                                // 2100 or more give tab 2.
                                position >= facilitiesOffset -> 1
                                else -> 0
                            }
                        }
                    }

                    // 顶部栏
                    Box(
                        modifier = Modifier.padding(top = statusBarHeight).height(44.dp).background(Color.White)
                            .fillMaxWidth()
                    ) {
                        // 返回按钮行
                        Row(
                            modifier = Modifier.height(44.dp).fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Padding comes before clickable, so the 12dp start gap cannot be
                            // tapped; only the 24dp-high icon itself responds.
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data("file:///android_asset/sc_detal/图标-返回-24-线-黑.png").build(),
                                contentDescription = "返回",
                                modifier = Modifier.padding(start = 12.dp).height(24.dp).clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    // 使用NavController返回上一页
                                    onBackClick(context, navController)
                                }
                            )
                            Spacer(modifier = Modifier.weight(1f))
                            Text(
                                text = "校园生活",
                                modifier = Modifier,
                                fontWeight = FontWeight.Bold,
                                fontSize = 17.sp
                            )
                            Spacer(modifier = Modifier.weight(1f))
                            // Balances the 12dp padding plus 24dp back icon on the left, so the
                            // title stays roughly centred between the two weighted spacers.
                            Spacer(modifier = Modifier.padding(end = 36.dp).height(24.dp))
                        }
                    }

                    // 标签栏，点击后滚动到对应区块
                    Row(
                        modifier = Modifier.background(Color.White).padding(horizontal = 20.dp).height(40.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The three tabs are fixed and must match the three sections and the
                        // values 0, 1 and 2 that the scroll collector produces. Adding a section
                        // means changing the loop bound, the titles, the click targets and the
                        // collector together.
                        for (index in 0 until 3) {
                            val title = when (index) {
                                0 -> "校园风光"
                                1 -> "校园设施"
                                else -> "奖学金"
                            }
                            // Each title takes an equal weighted third of the strip. The Start,
                            // Center and End alignments below push the outer titles to the edges
                            // and keep the middle one centred.
                            Text(
                                text = title,
                                modifier = Modifier.weight(1f).clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    // Setting the tab up front highlights it at once. While
                                    // animateScrollTo runs, the scroll collector above may
                                    // overwrite it, and the final value follows the scroll
                                    // position it lands on.
                                    selectedTab = index
                                    // A newer animateScrollTo on the same scroll state interrupts
                                    // one still running, so tapping another tab during the
                                    // animation redirects the scroll.
                                    coroutineScope.launch {
                                        val target = when (index) {
                                            0 -> 0f
                                            // The offsets for tabs 1 and 2 are read when the
                                            // coroutine runs, so they come from the latest layout.
                                            // Tab 0 always scrolls to the very top rather than to
                                            // galleryOffset.
                                            1 -> facilitiesOffset
                                            else -> scholarshipOffset
                                        }
                                        // The offset is truncated to Int pixels. If the section
                                        // top is near the end of the content, the scroll stops at
                                        // maxValue, and the collector may then pick a lower tab.
                                        scrollState.animateScrollTo(target.toInt())
                                    }
                                },
                                color = if (selectedTab == index) Color(0xFFFF3830) else Color(0xFF666666),
                                textAlign = when (index) {
                                    0 -> TextAlign.Start
                                    1 -> TextAlign.Center
                                    else -> TextAlign.End
                                }
                            )
                        }
                    }

                    // Offsets measured inside this column count from the top of the scrolling
                    // content, which is the same origin scrollState.value uses.
                    Column(
                        modifier = Modifier.verticalScroll(scrollState)
                    ) {
                        // 直接访问已解析的数据
                        val configDetail = schoolDetail.configDetail
                        // configDetail carries the facilities data, and configDetailAll carries
                        // the gallery, background and scholarship data. Either can be null, and
                        // every read below uses ?. so a missing one only leaves its parts empty or
                        // swaps in placeholder text.
                        val configDetailAll = schoolDetail.configDetailAll

                        // 提取背景图和方阵图
                        val backgroundImageStr = configDetailAll?.backgroundImage
                        // fgListParsed may be null. The grid below and the grid preview are then
                        // skipped, while the background image still shows.
                        val fgListParsed = configDetailAll?.fgList

                        // allImages is built but only fgListParsed feeds the previews below. Its
                        // order is background image first, then all grid images.
                        val allImages = mutableListOf<String>().apply {
                            // 添加背景图作为第一张图
                            backgroundImageStr?.let { add(it) }
                            // 添加所有方阵图
                            fgListParsed?.let { fgList ->
                                addAll(fgList)
                            }
                        }
                        //allImages=[背景图, 方图1, 方图2, 方图3, ...]

                        // 校园风光区块
                        Column(
                            modifier = Modifier.background(Color.White).padding(20.dp).fillMaxWidth()
                                .onGloballyPositioned { coordinates ->
                                    galleryOffset = coordinates.positionInParent().y
                                }
                        ) {
                            // The campus background image sits above the section title, and a tap
                            // on it opens the preview with this image as the only page.
                            AsyncImage(
                                model = ImageRequest.Builder(LocalContext.current)
                                    .data(configDetailAll?.backgroundImage).build(),
                                contentDescription = "图片",
                                modifier = Modifier.padding(vertical = 20.dp).fillMaxSize()
                                    .clip(RoundedCornerShape(8.dp)).clickable {
                                        // All four preview values are written in the same click
                                        // handler before the next frame, so the overlay first
                                        // draws with the new image and list already set.
                                        imageExpanded = true
                                        backgroundImage = configDetailAll?.backgroundImage ?: ""
                                        selectedImageIndex = 0
                                        // A background-image preview holds a single entry, so
                                        // swiping never moves and the counter below stays hidden.
                                        // A null backgroundImage becomes "", which is still passed
                                        // to the image loader.
                                        imageList = listOf(configDetailAll?.backgroundImage ?: "")
                                    },
                                contentScale = ContentScale.Crop
                            )
                            // 显示方阵图，每行3个
                            Text(
                                text = "校园风光",
                                modifier = Modifier,
                                fontWeight = FontWeight.Bold,
                                fontSize = 17.sp
                            )
                            // chunked(3) splits the list into rows of three with a shorter last
                            // row, so 7 URLs give rows of 3, 3 and 1. A null fgList gives null and
                            // the grid is skipped, while an empty list gives no rows.
                            val chunkedFgList = fgListParsed?.chunked(3) // 每行3个
                            Column(
                                modifier = Modifier.padding(top = 20.dp).fillMaxWidth()
                            ) {
                                // 图片在方阵图列表中的序号
                                var imageIndex = 0
                                // imageIndex is a plain local, not state. It restarts from 0 on
                                // every recomposition of this Column and counts up during
                                // composition, which gives the right positions because tiles are
                                // composed in list order.
                                chunkedFgList?.forEach { rowImages ->
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        horizontalArrangement = Arrangement.SpaceBetween,
                                        verticalAlignment = Alignment.Top
                                    ) {
                                        rowImages.forEach { image ->
                                            val index = imageIndex
                                            // With weight(1f) and ContentScale.Fit, each tile
                                            // takes a third of the row width whatever the image's
                                            // own size.
                                            AsyncImage(
                                                model = ImageRequest.Builder(LocalContext.current).data(image).build(),
                                                contentDescription = null,
                                                modifier = Modifier.weight(1f).padding(4.dp)
                                                    .clip(RoundedCornerShape(8.dp)).clickable {
                                                        imageExpanded = true
                                                        backgroundImage = image
                                                        // index is a copy of imageIndex taken before the
                                                        // increment below. Each click lambda captures its
                                                        // own position; capturing imageIndex directly would
                                                        // give every tile the final count.
                                                        selectedImageIndex = index
                                                        // The preview pages only through fgList, so
                                                        // selectedImageIndex is an index into fgList alone.
                                                        // The background image is not part of this list, so
                                                        // allImages order does not apply here.
                                                        imageList = fgListParsed.orEmpty()
                                                    },
                                                contentScale = ContentScale.Fit
                                            )
                                            // The counter runs across all rows. With fgList of 7
                                            // images the rows are 3,3,1 and the indices are 0..6,
                                            // which matches fgList positions.
                                            imageIndex++
                                        }
                                        // 不足3个时用空白占位
                                        repeat(3 - rowImages.size) {
                                            // The spacers fill the missing slots of a short last
                                            // row, so its tiles keep the same one-third width as
                                            // full rows. With 7 images the last row holds one tile
                                            // and two spacers.
                                            Spacer(modifier = Modifier.weight(1f).padding(4.dp))
                                        }
                                    }
                                }
                            }
                        }

                        // 校园设施区块
                        Column(
                            modifier = Modifier.padding(top = 10.dp).background(Color.White).padding(start = 20.dp)
                                .fillMaxWidth()
                                .onGloballyPositioned { coordinates ->
                                    facilitiesOffset = coordinates.positionInParent().y
                                }
                        ) {
                            Row(
                                modifier = Modifier.padding(top = 15.dp).fillMaxWidth(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = "校园设施",
                                    modifier = Modifier,
                                    fontWeight = FontWeight.Bold,
                                    fontSize = 17.sp
                                )
                            }

                            // Get data from direct model access
                            val houseList = configDetail?.houseList
                            // Any of these three lists may be null. houseList only decides chip
                            // styling below, while the dormitory and configuration lists are shown
                            // only when non-empty.
                            val dormitoryList = configDetail?.dormitoryList
                            val configurationList = configDetail?.configurationList

                            // Residence options
                            Row(
                                modifier = Modifier.padding(top = 15.dp).fillMaxWidth(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                val residenceOptions = listOf("2人间", "4人间", "6人间", "8人间")
                                // All four room sizes are always shown, and membership in
                                // houseList picks the highlighted chip over the grey one. The
                                // match is by exact string, and a null houseList makes the == true
                                // check fail, so every chip is then grey.
                                residenceOptions.forEach { option ->
                                    if (houseList?.contains(option) == true) {
                                        // This call resolves to the single-String overload of
                                        // sc_life, the highlighted chip, not the screen function
                                        // of the same name.
                                        sc_life(option)
                                    } else {
                                        sc_life_h(option)
                                    }
                                }
                            }

                            // Dormitory list
                            if (!dormitoryList.isNullOrEmpty()) {
                                // The dormitory chips are laid out on one line, and unlike the
                                // FlowRow below this Row does not wrap.
                                Row(
                                    modifier = Modifier.padding(horizontal = 0.dp, vertical = 0.dp).fillMaxWidth(),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    dormitoryList.forEach { item ->
                                        sc_life(item)
                                    }
                                }
                            }

                            // Configuration list
                            if (!configurationList.isNullOrEmpty()) {
                                // maxItemsInEachRow = Int.MAX_VALUE leaves wrapping to width only.
                                // heightIn(max = 90.dp) caps the block, so items past that height
                                // are cut off.
                                FlowRow(
                                    modifier = Modifier.heightIn(max = 90.dp),
                                    maxItemsInEachRow = Int.MAX_VALUE
                                ) {
                                    configurationList.forEach { item ->
                                        sc_life(item)
                                    }
                                }
                            }

                            // Display canteen and dormitory information
                            val canteen = configDetail?.canteen
                            // The canteen heading and its text appear only when the text is
                            // neither null nor empty, and the dormitory block below follows the
                            // same rule.
                            if (!canteen.isNullOrEmpty()) {
                                Row(
                                    modifier = Modifier.padding(top = 20.dp).fillMaxWidth(),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    AsyncImage(
                                        model = ImageRequest.Builder(LocalContext.current)
                                            .data("file:///android_asset/sc_detal/图标-食堂.png").build(),
                                        contentDescription = "图片",
                                        modifier = Modifier.size(24.dp)
                                    )
                                    Text(
                                        text = "食堂",
                                        modifier = Modifier.padding(start = 8.dp),
                                        fontWeight = FontWeight.Bold,
                                        fontSize = 14.sp
                                    )
                                }
                                // Each ExpandableText call keeps its own expanded flag, so the
                                // canteen and dormitory texts expand separately.
                                ExpandableText(
                                    text = canteen,
                                    fontSize = 12.sp,
                                    extraModifier = Modifier.padding(top = 10.dp),
                                    color = Color(0xFF666666)
                                )
                            }

                            val dormitory = configDetail?.dormitory
                            if (!dormitory.isNullOrEmpty()) {
                                Row(
                                    modifier = Modifier.padding(top = 20.dp).fillMaxWidth(),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    AsyncImage(
                                        model = ImageRequest.Builder(LocalContext.current)
                                            .data("file:///android_asset/sc_detal/图标-宿舍.png").build(),
                                        contentDescription = "图片",
                                        modifier = Modifier.size(24.dp)
                                    )
                                    Text(
                                        text = "宿舍",
                                        modifier = Modifier.padding(start = 8.dp),
                                        fontWeight = FontWeight.Bold,
                                        fontSize = 14.sp
                                    )
                                }
                                ExpandableText(
                                    text = dormitory,
                                    fontSize = 12.sp,
                                    extraModifier = Modifier.padding(top = 10.dp),
                                    color = Color(0xFF666666)
                                )
                            }
                        }

                        // 奖学金区块
                        Column(
                            modifier = Modifier.padding(top = 10.dp).background(Color.White).padding(start = 20.dp)
                                .fillMaxWidth()
                                .onGloballyPositioned { coordinates ->
                                    scholarshipOffset = coordinates.positionInParent().y
                                }
                        ) {
                            // 提取配置信息
                            val scholarship = configDetailAll?.scholarship ?: "暂无介绍信息"
                            // 过滤 HTML 标签并去除多余换行
                            val cleanScholarship = remember(scholarship) {
                                // FROM_HTML_MODE_LEGACY turns block tags into blank lines. trim
                                // plus collapsing runs of two or more newlines into one keeps
                                // single line breaks, e.g. "a\n\n\nb" becomes "a\nb".
                                Html.fromHtml(scholarship, Html.FROM_HTML_MODE_LEGACY).toString().trim()
                                    .replace("\\n{2,}".toRegex(), "\n")
                            }
                            // A missing scholarship or rescueMethod falls back to the same
                            // placeholder, which also goes through Html.fromHtml; plain text comes
                            // out the same apart from whitespace handling and the trim.
                            val rescueMethod = configDetailAll?.rescueMethod ?: "暂无介绍信息"

                            // 过滤 HTML 标签并去除多余换行
                            val cleanRescueMethod = remember(rescueMethod) {
                                // The result is keyed on the raw string, so the HTML is parsed
                                // again only when rescueMethod changes, not on every scroll-driven
                                // recomposition.
                                Html.fromHtml(rescueMethod, Html.FROM_HTML_MODE_LEGACY).toString().trim()
                                    .replace("\\n{2,}".toRegex(), "\n")
                            }
                            Text(
                                text = "奖学金",
                                modifier = Modifier.padding(top = 20.dp),
                                fontWeight = FontWeight.Bold,
                                fontSize = 17.sp
                            )
                            // 显示奖学金信息
                            Text(
                                text = "奖学金设置",
                                modifier = Modifier.padding(top = 10.dp),
                                fontWeight = FontWeight.Bold,
                                fontSize = 14.sp
                            )
                            Text(
                                text = cleanScholarship,
                                modifier = Modifier.padding(top = 10.dp),
                                color = Color(0xFF666666),
                                fontSize = 12.sp
                            )
                            // 显示困难生资助办法
                            Text(
                                text = "困难生资助办法",
                                modifier = Modifier.padding(top = 20.dp),
                                fontWeight = FontWeight.Bold,
                                fontSize = 17.sp
                            )
                            Text(
                                text = cleanRescueMethod,
                                modifier = Modifier.padding(top = 10.dp),
                                color = Color(0xFF666666),
                                fontSize = 12.sp
                            )
                        }
                    }
                }
            }
        }

        // 图片预览层
        if (imageExpanded) {
            // Raw drag distance in pixels, set back to 0 after every gesture. animatedOffset
            // springs toward it, so on release the image glides back instead of jumping.
            var offsetX by remember { mutableFloatStateOf(0f) }
            // The spring runs toward each new offsetX. During a drag the target moves with every
            // event, so the image trails the finger slightly. Both values live inside the if, so
            // they are discarded when the overlay closes and start at 0 on the next open.
            val animatedOffset by animateFloatAsState(
                targetValue = offsetX,
                animationSpec = spring(stiffness = 200f),
                label = "slideOffset"
            )

            // pointerInput(Unit) never restarts, but its lambda reads the delegated state on each
            // drag end, so it sees the current imageList and selectedImageIndex.
            Box(
                modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.9f))
                    .pointerInput(Unit) {
                        // 左右滑动切换图片
                        detectHorizontalDragGestures(
                            onDragEnd = {
                                if (offsetX < -200f && selectedImageIndex < imageList.size - 1) {
                                    // Swipe left past 200 px moves to the next image. The index
                                    // bound keeps imageList[selectedImageIndex] in range, so with
                                    // one image a swipe never changes anything. offsetX is
                                    // measured from the drag start, so a -150 then -60 drag (total
                                    // -210) counts as a swipe.
                                    selectedImageIndex += 1
                                    // The index is advanced first and then used, so the image
                                    // shown is the one at the new position. At index 2 of 7, a
                                    // left swipe shows imageList[3].
                                    backgroundImage = imageList[selectedImageIndex]
                                } else if (offsetX > 200f && selectedImageIndex > 0) {
                                    // Swipe right past 200 px moves back one image. The
                                    // selectedImageIndex > 0 check stops the index from going
                                    // below zero on the first image.
                                    selectedImageIndex -= 1
                                    backgroundImage = imageList[selectedImageIndex]
                                }
                                offsetX = 0f
                            },
                            onDragCancel = { offsetX = 0f },
                            onHorizontalDrag = { change, dragAmount ->
                                change.consume()
                                offsetX += dragAmount
                            }
                        )
                    }
                    .clickable {
                        // 关闭预览并重置状态
                        imageExpanded = false
                        // Clearing all preview state on close means the next open always starts
                        // from what its click handler sets.
                        backgroundImage = ""
                        selectedImageIndex = 0
                        imageList = emptyList()
                    },
                contentAlignment = Alignment.Center
            ) {
                // graphicsLayer translates only this inner Box, so the dark backdrop and the page
                // counter stay put while the image slides.
                Box(
                    modifier = Modifier.fillMaxWidth().graphicsLayer { applySlideTransform(animatedOffset, this) }
                ) {
                    // backgroundImage is the only image source drawn here, so paging works by
                    // rewriting backgroundImage rather than by reading imageList.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current).data(backgroundImage).build(),
                        contentDescription = "预览图片",
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)
                            .clip(RoundedCornerShape(8.dp)),
                        contentScale = ContentScale.Fit
                    )
                }

                // 显示当前图片索引
                if (imageList.size > 1) {
                    // The counter is 1-based for display, e.g. index 2 of 7 shows "< 3/7 >". It is
                    // hidden for single-image lists.
                    Text(
                        text = "< ${selectedImageIndex + 1}/${imageList.size} >",
                        modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 40.dp)
                            .background(Color.Black.copy(alpha = 0.6f)).padding(horizontal = 16.dp, vertical = 8.dp)
                            .clip(RoundedCornerShape(16.dp)),
                        color = Color.White,
                        fontSize = 16.sp
                    )
                }
            }
        }
    }
}

// 辅助函数，避免代码重复
private fun onBackClick(context: Context, navController: NavController) {
    // 使用NavController返回上一页
    navController.backToLastPage(context as? ComponentActivity)
}

/**
 * Slides the preview image horizontally by offsetX. It runs inside graphicsLayer, so only the draw
 * layer moves and the layout is not remeasured on each drag frame.
 */
private fun applySlideTransform(offsetX: Float, graphicsLayerScope: GraphicsLayerScope) {
    // translationX is in pixels, the same unit as the drag deltas, so the image moves exactly as
    // far as the spring value.
    graphicsLayerScope.apply {
        translationX = offsetX
        // The image fades to half opacity once the drag passes the same 200 px threshold that
        // onDragEnd uses to switch images. This signals that releasing now will change the
        // picture. At 150 px it stays opaque; at 250 px it is dimmed.
        alpha = if (abs(offsetX) > 200) 0.5f else 1f
    }
}

// 校园设施标签：学校有该项时高亮
@Composable
fun sc_life(option: String) {
    // Padding is applied before the background, so the 10dp top and end gaps separate chips
    // without colour, and the inner padding added after it sits inside the tinted rounded box.
    Box(
        modifier = Modifier
            .padding(top = 10.dp, end = 10.dp)
            .background(Color(0xFFFFF7F5), RoundedCornerShape(4.dp))
            .padding(horizontal = 10.dp, vertical = 5.dp)
    ) {
        Text(text = option, color = Color(0xFFFF3830), fontSize = 12.sp)
    }
}

// 校园设施标签：学校没有该项时置灰
@Composable
fun sc_life_h(option: String) {
    // The layout matches the highlighted chip and only the colours differ, so a highlighted and a
    // grey chip take the same space and the room-size row does not shift.
    Box(
        modifier = Modifier
            .padding(top = 10.dp, end = 10.dp)
            .background(Color(0xFFF5F5F5), RoundedCornerShape(4.dp))
            .padding(horizontal = 10.dp, vertical = 5.dp)
    ) {
        Text(text = option, color = Color(0xFFBBBBBB), fontSize = 12.sp)
    }
}

// 可展开的长文本：默认显示三行，点击展开/收起
@Composable
fun ExpandableText(text: String, fontSize: TextUnit, extraModifier: Modifier = Modifier, color: Color = Color.Black) {
    // expanded is remembered per ExpandableText and not keyed on text, so a new text that arrives
    // while it is expanded is also shown expanded.
    var expanded by remember { mutableStateOf(false) }
    Column(modifier = extraModifier) {
        // Int.MAX_VALUE lifts the line limit. Collapsed text longer than three lines ends in an
        // ellipsis.
        Text(
            text = text,
            fontSize = fontSize,
            color = color,
            maxLines = if (expanded) Int.MAX_VALUE else 3,
            overflow = TextOverflow.Ellipsis
        )
        // The toggle is drawn whatever the text length. For text of three lines or fewer, tapping
        // it changes only its own label.
        Text(
            text = if (expanded) "收起" else "展开",
            modifier = Modifier
                .padding(top = 4.dp)
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { expanded = !expanded },
            fontSize = fontSize,
            color = Color(0xFFFF3830)
        )
    }
}
