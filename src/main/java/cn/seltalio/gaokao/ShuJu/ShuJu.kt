/*
 * Renders a data screen from ShuJuViewModel state: a horizontally scrolling row of year tabs above
 * a lazy list of downloadable data files for the current province. ShuJu collects uiState, calls
 * initialize once, and passes the state to ShuJuYearTabs and buildDataList. Tapping a tab goes
 * through onYearSelected to viewModel.selectYear, and the new state recomposes both parts. Each
 * list entry is drawn by renderDataItem and DataCard. Tapping a card calls openDataDetail, which
 * maps the file type to a route code and navigates to the ShuJuXiangQing route with the item's
 * fields as path segments.
 */
package cn.seltalio.gaokao.ShuJu

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import cn.seltalio.gaokao.network.models.DownloadFileItem
import java.net.URLEncoder

/**
 * 数据页面
 */
@Composable
fun ShuJu(navController: NavController, viewModel: ShuJuViewModel = viewModel()) {
    val uiState by viewModel.uiState.collectAsState()
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val navigationBarHeight = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    val context = LocalContext.current

    // 初始化数据
    LaunchedEffect(Unit) {
        // Keyed on Unit, so initialize runs once when ShuJu enters composition and is not repeated
        // on recomposition; leaving composition and coming back runs it again.
        viewModel.initialize()
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // 顶部年份选择栏
            Row(
                modifier = Modifier
                    .height(44.dp)
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState()),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The tabs are placed directly in this Row, which scrolls horizontally because
                // each tab has a fixed 104 dp width.
                ShuJuYearTabs(uiState, viewModel)
            }

            // 数据列表
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
            ) {
                // buildDataList adds its items through this LazyListScope receiver, passed as an
                // ordinary argument.
                buildDataList(uiState, navController, this)
            }
        }
    }

}

/**
 * 年份选择器
 */
@Composable
private fun ShuJuYearTabs(
  uiState: ShuJuUiState,
  shuJuViewModel: ShuJuViewModel
) {
  // selectYear is an index into yearList, not a year value, so each tab compares it with its own
  // loop index.
  for (index in 0 until uiState.yearList.size) {
    val isSelected = uiState.selectYear == index
    // 选中项顶部圆角，与选中项相邻的标签在靠近选中项一侧的底部圆角
    val shape = if (isSelected) {
      RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    } else if (uiState.selectYear == index - 1) {
      RoundedCornerShape(bottomStart = 16.dp)
    } else if (uiState.selectYear == index + 1) {
      RoundedCornerShape(bottomEnd = 16.dp)
    } else {
      RoundedCornerShape(0.dp)
    }
    // The outer and inner backgrounds swap colours for the selected tab. The rounded corners of
    // the inner shape therefore expose the outer colour, so the selected tab's corners blend into
    // its neighbours.
    Box(
      modifier = Modifier
        .width(104.dp)
        .height(44.dp)
        .background(if (isSelected) Color(0xFFFFF7F5) else Color.White)
    ) {
      Box(
        modifier = Modifier
          .fillMaxSize()
          .background(if (isSelected) Color.White else Color(0xFFFFF7F5), shape)
          .padding(horizontal = 8.dp)
          .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null
          ) {
            // indication = null removes the press ripple; the click only forwards this tab's
            // index.
            onYearSelected(shuJuViewModel, index)
          },
        contentAlignment = Alignment.Center
      ) {
        // getOrNull falls back to empty text rather than throwing if the index is out of range.
        Text(
          text = uiState.yearList.getOrNull(index) ?: "",
          color = Color(if (isSelected) 0xFFFF3830 else 0xFF666666),
          fontSize = 15.sp,
          fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
        )
      }
    }
  }
}

/**
 * 年份选择事件处理函数
 */
private fun onYearSelected(shuJuViewModel: ShuJuViewModel, index: Int) {
  shuJuViewModel.selectYear(index)
}

/**
 * 数据列表构建
 */
private fun buildDataList(
  uiState: ShuJuUiState,
  navController: NavController,
  scope: LazyListScope
) {
  // With no data, the list holds one placeholder item. It is the lambda returned by
  // ShuJuItems.getYearUpdatingItem(), invoked with the item scope as its receiver.
  if (uiState.dataList.isEmpty()) {
    scope.item {
        ShuJuItems.getYearUpdatingItem()(this)
    }
  } else {
    // Items are built by count, so each row reads its entry from uiState.dataList by index.
    scope.items(
      count = uiState.dataList.size,
    ) { index ->
      renderDataItem(navController, uiState, index)
    }
  }
}

/**
 * 数据项渲染
 */
@Composable
private fun renderDataItem(
  navController: NavController,
  uiState: ShuJuUiState,
  index: Int
) {
  DataCard(
    item = uiState.dataList[index],
    province = uiState.province,
    navController = navController
  )

  // A divider follows every card except the last; with 3 items, dividers are drawn after index 0
  // and index 1 only.
  if (index < uiState.dataList.size - 1) {
    HorizontalDivider(
      modifier = Modifier,
      thickness = 10.dp,
      color = Color(0xFFF5F5F5)
    )
  }
}

/**
 * 数据卡片组件
 */
@Composable
private fun DataCard(item: DownloadFileItem?, province:String, navController: NavController) {
    // The icon, a text column weighted 0.6 and a type image weighted 0.4 share this row. For types
    // without an image, the column is the only weighted child and takes all remaining width.
    Row(
        modifier = Modifier
            .padding(vertical = 5.dp)
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(5.dp))
            .padding(10.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                openDataDetail(item, navController, province)
            }
    ) {

        // 图标
        AsyncImage(
          model = ImageRequest.Builder(LocalContext.current)
            .data("file:///android_asset/ShuJu/Excel.png")
            .build(),
          contentDescription = "关闭",
          modifier = Modifier.size(24.dp)
        )

        Column(
            modifier = Modifier
                .padding(start = 10.dp)
                .weight(0.6f)
        ) {
            // 第一行：标题
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "${item?.name}",
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            // 第二行：年份、省份和下载量
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier
                        .border(0.5.dp, Color(0xFFCCCCCC), RoundedCornerShape(5.dp))
                        .padding(horizontal = 5.dp)
                ) {
                    Text(
                        text = "${item?.year}"+"   "+"${province}",
                        color = Color.DarkGray,
                        fontSize = 12.sp
                    )
                }

                // A null item or a null downNum both show as 0 downloads.
                val downNum = item?.downNum ?: 0
                Text(
                    text = if (downNum > 1000) {
                        val wan = downNum / 10000.0
                        "${String.format("%.1f", wan)}万位同学已下载"
                        } else {
                            "${downNum}位同学已下载"
                        },
                    modifier = Modifier.padding(start = 10.dp),
                    color = Color(0xFF999999),
                    fontSize = 12.sp
                )
            }
        }

    // Only types 4, 5, 6, 7 and 12 draw a type image; any other type, including a null item, draws
    // nothing here.
    when(item?.type){
        6 ->
            AsyncImage(
              model = ImageRequest.Builder(LocalContext.current)
                .data("file:///android_asset/ShuJu/专家版数据 (免费版)1.png")
                .build(),
              contentDescription = "关闭",
              modifier = Modifier.weight(0.4f)
            )
        7 ->
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/ShuJu/院校投档线1.png")
                    .build(),
                contentDescription = "关闭",
                modifier = Modifier.weight(0.4f)
            )
        4 ->
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/ShuJu/招生计划1.png")
                    .build(),
                contentDescription = "关闭",
                modifier = Modifier.weight(0.4f)
            )
        5 ->
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/ShuJu/专业录取线1.png")
                    .build(),
                contentDescription = "关闭",
                modifier = Modifier.weight(0.4f)
            )
        12 ->
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/ShuJu/招生计划总体分析报告1.png")
                    .build(),
                contentDescription = "关闭",
                modifier = Modifier.weight(0.4f)
            )

        }
    }
}

/**
 * 打开数据详情
 */
private fun openDataDetail(
  item: DownloadFileItem?,
  navController: NavController,
  province: String
) {

    // Maps the item type to the route code: 6→"1", 7→"2", 4→"3", 5→"4". Every other type,
    // including 12 and a null item, falls to "5".
    val type =
      if (item?.type == 6) {
        "1"
      }else   if (item?.type == 7) {
        "2"
      }else   if (item?.type == 4) {
        "3"
      }else   if (item?.type == 5) {
        "4"
      }else  {
        "5"
      }
    // The route is ShuJuXiangQing/name/type/downNum/year/province/url. The name and url are
    // URL-encoded so that '/' and other reserved characters do not split path segments; URLEncoder
    // uses form encoding, so spaces become '+'.
    navController.navigate(
      "ShuJuXiangQing/${
        URLEncoder.encode(
          item?.name?:"",
          "UTF-8"
        )
      }/${
        type
      }/${item?.downNum}/${item?.year}/${province}/${
        URLEncoder.encode(
          item?.url?:"",
          "UTF-8"
        )
      }"
    )
}
