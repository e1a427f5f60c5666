/*
 * Shows a detail screen for one data file you can buy: an image carousel picked by type, a header
 * card with title, year, province and download count, a stack of section images and purchase
 * notes, all in one vertically scrolling column. ShuJuXiangQing keeps two pieces of local state,
 * xuanZhongTab and showExportDialog, and draws overlays above the scroll column in a single Box:
 * the bottom action button, a full-screen preview, the back icon and ExportDialog. The action
 * button reads vipType from ShuJuViewModel's state. If it is not 2, the button navigates to the
 * membership route. If it is 2, it opens ExportDialog, which can pass url to a browser intent or
 * launch downloadFile in the screen's coroutine scope. LunBoTu builds the carousel from bundled
 * asset images.
 */
package cn.seltalio.gaokao.ShuJu

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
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
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import cn.seltalio.gaokao.backToLastPage
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every argument arrives as a String. downNum must be integer text, type picks the carousel image
 * list ("1" to "5", anything else shows no carousel), and url and title are passed unchanged to
 * ExportDialog.
 */
@Composable
fun ShuJuXiangQing(
    navController: NavController,
    title: String,
    type: String,
    downNum: String,
    year: String,
    province: String,
    url: String
) {
    // viewModel() returns the instance held by the current ViewModelStoreOwner, so uiState
    // outlives recomposition and is shared with other composables that use the same owner.
    val viewModel: ShuJuViewModel = viewModel()
    val uiState by viewModel.uiState.collectAsState()
    // The Unit key makes this effect run once, when the screen enters composition. initialize() is
    // called only if the state has no token at that moment.
    LaunchedEffect(Unit) {
        if (uiState.token == null) {
            viewModel.initialize()
        }
    }
    // The insets are converted to Dp. The status bar height sets how far down the back icon sits,
    // and the navigation bar height keeps the whole Box, including the bottom button, above the
    // system bar.
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val navigationBarHeight = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // A null vipType is handled like any value other than 2 in the checks below.
    val vipType = uiState.vipType
    // 0: no preview shown; other values select the large preview image
    var xuanZhongTab by remember { mutableStateOf(0) }
    var showExportDialog by remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = navigationBarHeight)
    ) {
        // The carousel, the header card and the section images all scroll together in this one
        // column.
        Column(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            LunBoTu(type)
            // The -50dp offset draws the header card over the bottom 50dp of the carousel. offset
            // changes only where the card is placed, not the space it takes in the column.
            Column(
                modifier = Modifier
                    .offset(y = (-50).dp)
                    .padding(bottom = 10.dp)
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                    .padding(20.dp)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data("file:///android_asset/ShuJu/Excel.png")
                            .build(),
                        contentDescription = "关闭",
                        modifier = Modifier.size(24.dp)
                    )
                    Text(text = title, fontSize = 17.sp, fontWeight = FontWeight.Bold)
                }
                Row(
                    modifier = Modifier.padding(top = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .border(0.5.dp, Color(0xFFCCCCCC), RoundedCornerShape(5.dp))
                            .padding(horizontal = 5.dp, vertical = 2.dp)
                    ) {
                        // Year and province are joined with three spaces and shown inside a thin
                        // bordered chip.
                        Text(text = year + "   " + province, color = Color.Gray, fontSize = 12.sp)
                    }
                    // toInt() throws NumberFormatException if downNum is not integer text. Above
                    // 1000 the count is divided by 10000 and shown with one decimal, so 25000
                    // becomes "2.5万位同学已下载". Otherwise the raw string is used, so "800" becomes
                    // "800位同学已下载". String.format uses the default locale, so the decimal separator
                    // can differ between devices.
                    val downloadUser = if (downNum.toInt() > 1000) {
                        String.format("%.1f", downNum.toDouble() / 10000) + "万位同学已下载"
                    } else {
                        downNum + "位同学已下载"
                    }
                    Text(
                        text = downloadUser,
                        modifier = Modifier.padding(start = 10.dp),
                        color = Color(0xFF999999),
                        fontSize = 12.sp
                    )
                }
            }
            // The section images get the same -50dp shift as the header card, so they follow it
            // with no gap.
            Column(modifier = Modifier.offset(y = (-50).dp)) {
                Box {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data("file:///android_asset/ShuJu/切图-数据内容.png")
                            .build(),
                        contentDescription = "关闭",
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth(),
                        contentScale = ContentScale.FillWidth
                    )
                }
                HorizontalDivider(thickness = 10.dp, color = Color(0xFFF5F5F5))
                Box {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data("file:///android_asset/ShuJu/切图-最新招生计划.png")
                            .build(),
                        contentDescription = "关闭",
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth(),
                        contentScale = ContentScale.FillWidth
                    )
                    // An invisible 40dp strip along the bottom edge of the image is the tap
                    // target. indication = null removes the ripple. Tapping sets xuanZhongTab to
                    // 3, which opens the preview mapped to 3 below.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 10.dp)
                            .height(40.dp)
                            .fillMaxWidth()
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { xuanZhongTab = 3 }
                    )
                }
                HorizontalDivider(thickness = 10.dp, color = Color(0xFFF5F5F5))
                Box {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data("file:///android_asset/ShuJu/切图-录取分数.png")
                            .build(),
                        contentDescription = "关闭",
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth(),
                        contentScale = ContentScale.FillWidth
                    )
                }
                HorizontalDivider(thickness = 10.dp, color = Color(0xFFF5F5F5))
                Box {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data("file:///android_asset/ShuJu/切图-院校基础信息.png")
                            .build(),
                        contentDescription = "关闭",
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth(),
                        contentScale = ContentScale.FillWidth
                    )
                    // Same invisible bottom strip as above. Tapping sets xuanZhongTab to 1.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 10.dp)
                            .height(40.dp)
                            .fillMaxWidth()
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { xuanZhongTab = 1 }
                    )
                }
                HorizontalDivider(thickness = 10.dp, color = Color(0xFFF5F5F5))
                Box {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data("file:///android_asset/ShuJu/切图-专业基础信息.png")
                            .build(),
                        contentDescription = "关闭",
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth(),
                        contentScale = ContentScale.FillWidth
                    )
                    // Same invisible bottom strip. Tapping sets xuanZhongTab to 4.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 10.dp)
                            .height(40.dp)
                            .fillMaxWidth()
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { xuanZhongTab = 4 }
                    )
                }
                HorizontalDivider(thickness = 10.dp, color = Color(0xFFF5F5F5))
                // Here the whole image is the tap target, and tapping it navigates to the
                // "CaoZuoZhiNan" route.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data("file:///android_asset/ShuJu/切图-操作指南.png")
                        .build(),
                    contentDescription = "关闭",
                    modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 10.dp)
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { navController.navigate("CaoZuoZhiNan") },
                    contentScale = ContentScale.FillWidth
                )
                // Static purchase notes in grey text, indented 20dp to line up with the section
                // images.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 0.dp)
                        .background(Color.White, RoundedCornerShape(5.dp))
                        .padding(10.dp)
                ) {
                    Text(
                        text = "购买须知",
                        modifier = Modifier.padding(start = 20.dp),
                        fontSize = 15.sp
                    )
                    Text(
                        text = "下载格式：下载为Excel表格",
                        modifier = Modifier.padding(start = 20.dp),
                        color = Color(0xFF999999),
                        fontSize = 12.sp
                    )
                    Text(
                        text = "数据更新：由于该文档的时效性，其内容将持续更新迭代。每当有新的更新完成后，已成功购买该文件的用户均能够重新下载，以便获取文件的最新版本",
                        modifier = Modifier.padding(start = 20.dp),
                        color = Color(0xFF999999),
                        fontSize = 12.sp
                    )
                    Text(
                        text = "注意事项：该数据具有复杂性，一经售出，概不退换",
                        modifier = Modifier.padding(start = 20.dp),
                        color = Color(0xFF999999),
                        fontSize = 12.sp
                    )
                }
            }
        }

        // The action button is only composed while no preview is selected, so it is gone whenever
        // the preview overlay is open.
        if (xuanZhongTab == 0) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = 20.dp, end = 20.dp)
                    .fillMaxWidth()
                    .height(40.dp)
                    .background(Color(0xFFFF3830), CircleShape)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // For a nullable Int, `vipType == null || vipType != 2` is true for every
                        // value except 2. So null or 1 navigates to "goVIP?vip=3", and only 2
                        // opens the export dialog.
                        if (vipType == null || vipType != 2) {
                            navController.navigate("goVIP?vip=3")
                        } else {
                            showExportDialog = true
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                // The label uses the same condition as the click handler, so the text always
                // matches the action taken.
                Text(
                    text = if (vipType == null || vipType != 2) "开通会员" else "下载数据",
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        // large preview of the selected section; tapping anywhere closes it
        val previewImage = when (xuanZhongTab) {
            1 -> "专家版数据 (免费版)4.jpg"
            3 -> "招生计划2.jpg"
            4 -> "专家版数据 (免费版)5.jpg"
            5 -> "招生计划总体分析报告2.jpg"
            else -> null
        }
        // Any xuanZhongTab value other than 1, 3, 4 or 5 maps to null, so 0 shows no overlay.
        if (previewImage != null) {
            // This child is declared after the scroll column and the action button, so the
            // half-transparent black layer draws above them and takes taps meant for them.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { xuanZhongTab = 0 }
            ) {
                // The preview file comes from the same ShuJu asset folder as the section images,
                // and ContentScale.Fit shows the whole image at full width.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data("file:///android_asset/ShuJu/$previewImage")
                        .build(),
                    contentDescription = "大图预览",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxWidth(),
                    contentScale = ContentScale.Fit
                )
            }
        }

        // The back icon is declared after the preview overlay, so it draws on top of it and can
        // still be tapped while a preview is open. Only the export dialog, declared later, covers
        // it.
        Box(modifier = Modifier.padding(start = 10.dp, top = statusBarHeight + 20.dp)) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/LQL/图标-返回.png")
                    .build(),
                contentDescription = "返回",
                modifier = Modifier
                    .size(30.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // The safe cast passes null when the composition context is not a
                        // ComponentActivity.
                        navController.backToLastPage(context as? ComponentActivity)
                    }
            )
        }

        // The dialog is the last child of the Box, so it covers everything else on the screen,
        // including the back icon. onDismiss clears the flag, which removes it.
        if (showExportDialog) {
            //下载框
            ExportDialog(
                url = url,
                title = title,
                onDismiss = { showExportDialog = false },
                context = context,
                coroutineScope = coroutineScope
            )
        }
    }
}

/**
 * Maps the type string to a fixed list of file names under the ShuJu asset folder and shows them
 * as swipeable pages with dot indicators. Any other type value gives an empty list.
 */
@Composable
private fun LunBoTu(type: String) {
    val resourceList = when (type) {
        "1" -> listOf(
            "专家版数据 (免费版)1.png",
            "专家版数据 (免费版)2.jpg",
            "专家版数据 (免费版)3.jpg",
            "专家版数据 (免费版)4.jpg",
            "专家版数据 (免费版)5.jpg"
        )

        "2" -> listOf(
            "院校投档线1.png"
        )

        "3" -> listOf(
            "招生计划1.png",
            "招生计划2.jpg"
        )

        "4" -> listOf(
            "专业录取线1.png",
            "专业录取线2.jpg"
        )

        "5" -> listOf(
            "招生计划总体分析报告1.png",
            "招生计划总体分析报告2.jpg",
            "招生计划总体分析报告3.jpg",
            "招生计划总体分析报告4.jpg",
            "招生计划总体分析报告5.jpg",
            "招生计划总体分析报告6.jpg"
        )

        else -> listOf()
    }
    // Returning early skips rememberPagerState and the layout entirely, so an unknown type draws
    // nothing and leaves no empty space in the column.
    if (resourceList.isEmpty()) {
        return
    }

    // The pager state reads its page count from the lambda, which equals the list size, for
    // example 6 pages for type "5".
    val pagerState = rememberPagerState(pageCount = { resourceList.size })
    Column(modifier = Modifier.fillMaxWidth()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
            contentAlignment = Alignment.Center
        ) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize()
            ) { index ->
                val context = LocalContext.current
                // The first page is scaled to fill the width, and the later pages use Fit so each
                // image is shown in full.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data("file:///android_asset/ShuJu/" + resourceList[index])
                        .build(),
                    contentDescription = "大图预览",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = if (index == 0) ContentScale.FillWidth else ContentScale.Fit
                )
            }
            // page indicator dots
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 60.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // There is one dot per image. The current page's dot is white and 10dp wide, and
                // the others are grey and 5dp. The 60dp bottom padding equals the header card's
                // 50dp overlap plus 10dp, so the dots sit just above the card.
                for (index in resourceList.indices) {
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 2.dp)
                            .background(
                                if (index == pagerState.currentPage) Color.White else Color(0xFFCCCCCC),
                                CircleShape
                            )
                            .size(
                                width = if (index == pagerState.currentPage) 10.dp else 5.dp,
                                height = 5.dp
                            )
                    )
                }
            }
        }
    }
}

//下载框
@Composable
private fun ExportDialog(
    url: String,
    title: String,
    onDismiss: () -> Unit,
    context: Context,
    coroutineScope: CoroutineScope
) {
    // A full-screen scrim at 30% black with the sheet aligned to the bottom. Tapping the scrim
    // calls onDismiss, which is the only way the caller's flag gets cleared, apart from the close
    // icon.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.3f))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onDismiss
            ),
        contentAlignment = Alignment.BottomCenter
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .padding(20.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = "下载数据", fontSize = 17.sp, fontWeight = FontWeight.Bold)
                Spacer(modifier = Modifier.weight(1f))
                // The close icon calls the same onDismiss as the scrim.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data("file:///android_asset/match/图标-叉.png")
                        .build(),
                    contentDescription = "关闭",
                    modifier = Modifier
                        .size(24.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onDismiss
                        )
                )
            }
            Text(
                text = title,
                modifier = Modifier.padding(top = 5.dp),
                color = Color(0xFF999999),
                fontSize = 14.sp
            )
            // The first row opens url in another app. The dialog stays open afterwards, because
            // onDismiss is not called here.
            Row(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // Uri.parse does not validate url. If no installed app handles ACTION_VIEW
                        // for it, startActivity throws ActivityNotFoundException, and nothing here
                        // catches it.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the context
                        // passed in is not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data("file:///android_asset/ZhiYuanBiao/图标-浏览器.png")
                        .build(),
                    contentDescription = "浏览器下载",
                    modifier = Modifier.size(44.dp)
                )
                Column(modifier = Modifier.padding(start = 10.dp)) {
                    Text(text = "跳转至浏览器下载", fontSize = 17.sp)
                    Text(
                        text = "点击跳转到浏览器进行浏览和下载操作",
                        modifier = Modifier.padding(top = 3.dp),
                        color = Color(0xFF999999),
                        fontSize = 12.sp
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data("file:///android_asset/ZhiYuanBiao/图标-右箭头-24.png")
                        .build(),
                    contentDescription = "进入",
                    modifier = Modifier.size(24.dp)
                )
            }
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 20.dp),
                thickness = 0.5.dp,
                color = Color(0xFFEBEBEB)
            )
            Row(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // downloadFile runs in the scope from rememberCoroutineScope, so it is
                        // cancelled if ShuJuXiangQing leaves composition. As with the browser row,
                        // the dialog stays open.
                        coroutineScope.launch {
                            downloadFile(url, title, context)
                        }
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data("file:///android_asset/xinZhiYuanBiao/图标-微信-44-彩.png")
                        .build(),
                    contentDescription = "微信",
                    modifier = Modifier.size(44.dp)
                )
                Column(modifier = Modifier.padding(start = 10.dp)) {
                    Text(text = "以文件形式转发至微信", fontSize = 17.sp)
                    Text(
                        text = "数据以文件的形式发送至您的微信",
                        modifier = Modifier.padding(top = 3.dp),
                        color = Color(0xFF999999),
                        fontSize = 12.sp
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data("file:///android_asset/ZhiYuanBiao/图标-右箭头-24.png")
                        .build(),
                    contentDescription = "进入",
                    modifier = Modifier.size(24.dp)
                )
            }
        }
    }
}
