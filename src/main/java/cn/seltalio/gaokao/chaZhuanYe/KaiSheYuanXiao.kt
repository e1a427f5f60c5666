/*
 * Shows the schools that offer one major, identified by specialId, with paging, a sort sheet and a
 * link to a filter screen. The list, its total and its loading and error flags come from
 * KaiSheYuanXiaoViewModel as flows, while the current page, whether more pages exist and whether a
 * load-more request is running are kept in local Compose state. The first page is fetched once on
 * entry and again after a new sort is confirmed; later pages are fetched only through the
 * load-more button. Each row is drawn by kaiSheYuanXiaoItem, which turns a sample count into a
 * ten-bar gauge.
 */
package cn.seltalio.gaokao.chaZhuanYe

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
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
import kotlinx.coroutines.launch

// 开设该专业的院校列表
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun kaiSheYuanXiao(
    specialId: String,
    navController: NavController,
    province: String? = null,
    cengci: String? = null,
    leixing: String? = null,
    xingzhi: String? = null,
    tese: String? = null
) {
    // The view model is scoped by viewModel() to the current owner, so its list and loading flag
    // can outlive this composition while the paging variables below start over.
    val viewModel: KaiSheYuanXiaoViewModel = viewModel()
    val isLoading by viewModel.isLoading.collectAsState()
    val detailSchool = viewModel.detailSchool.collectAsState().value
    val error = viewModel.errorMessage.collectAsState().value


    // Saveable, so an open sort sheet stays open across recreation, unlike the paging state that
    // uses plain remember.
    var showBottomSheet by rememberSaveable { mutableStateOf(false) }
    // Sort code sent to the server as a string: "0", "1" or "2", matching the three sheet options;
    // it changes only when the sheet's confirm button is pressed.
    var paixu by remember { mutableStateOf("0") }
    // Draft sort choice highlighted in the sheet; it is copied into paixu only on confirm, so
    // closing the sheet discards it.
    val selectedIndex = remember { mutableStateOf(0) }

    // Page number that the next request will ask for; after the first page loads it is 2.
    var isLoadingMore by remember { mutableStateOf(false) }
    var hasMore by remember { mutableStateOf(true) }
    var currentPage by remember { mutableStateOf(1) }
    val coroutineScope = rememberCoroutineScope()
    val context = androidx.compose.ui.platform.LocalContext.current

    // Puts paging back to its start values before a fresh first-page load, so a stale false
    // hasMore from an earlier sort cannot hide the load-more button.
    fun resetState() {
        currentPage = 1
        hasMore = true
        isLoadingMore = false
    }

    // 加载数据（首次加载或加载更多）
    fun loadData(isLoadMore: Boolean = false) {
        // Returns early when there is no major id, when a load-more is asked for after the last
        // page, or while another load-more is still running.
        if (specialId.isEmpty() || (isLoadMore && !hasMore)|| (isLoadMore && isLoadingMore)) return


        // The request runs in the composition's scope, so leaving the screen cancels it.
        coroutineScope.launch {
            if (isLoadMore) isLoadingMore = true
            try {
                // First-page path: always requests page 1 through loadSchoolDataIfNeeded and
                // passes the filter arguments under its names (cengci as batchNo, leixing as type,
                // tese as levelLabel, xingzhi as nature, paixu as sortType).
                if (isLoadMore.not()){
                        currentPage = 1
                        viewModel.loadSchoolDataIfNeeded(
                            specialId = specialId,
                            pageNo = currentPage.toString(),
                            province = province,
                            batchNo = cengci,
                            type = leixing,
                            levelLabel = tese,
                            nature = xingzhi,
                            sortType = paixu
                        )
                    // Advances to page 2 and assumes more pages exist, so the load-more button can
                    // appear once rows are shown.
                    currentPage += 1
                    hasMore = true
                }else{
                    // Load-more path passes the same values under other names: province as sf,
                    // cengci as pc, leixing as wl, tese as gxkd, and the sort code as type, so a
                    // change to either call must keep this mapping in step.
                    val success = viewModel.loadMoreSchoolData(
                        pageNo = currentPage.toString(),
                        specialId = specialId,
                        sf = province,
                        pc = cengci,
                        wl = leixing,
                        gxkd = tese,
                        nature = xingzhi,
                        type = paixu
                    )
                    // A true result moves on one page (2 becomes 3); false marks the end, which
                    // hides the button and shows the all-loaded message.
                    if (success) currentPage += 1
                    else hasMore = false
                }

            } catch (e: Exception) {
                // A thrown exception is only printed: currentPage and hasMore stay as they were,
                // so pressing load-more again retries the same page.
                e.printStackTrace()
            }finally {
                // Clears the load-more flag on success, failure or exception, letting the button
                // reappear.
                isLoadingMore = false
            }
        }
    }

    // 初始加载
    LaunchedEffect(Unit) {
        // Runs once for this composition; if the view model is already loading, no second
        // first-page request is started.
        if (!isLoading)
        {
            resetState()
            loadData()
        }
    }

    // The full-screen spinner replaces the list only while loading with no rows, so a reload over
    // existing rows keeps them on screen.
    if (isLoading && detailSchool?.list.isNullOrEmpty()) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(48.dp),
                color = Color(0xFFFF3830)
            )
        }
    } else {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(horizontal = 20.dp)
            ) {
                Row(
                    modifier = Modifier
                        .height(50.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // 跳转到筛选页
                    Row(
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // Opens the filter screen for the same major; the chosen filters reach
                            // this screen through its optional parameters.
                            navController.navigate("shaiXuan/$specialId")
                        },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "院校",
                            color = Color(0xFF666666),
                            fontSize = 14.sp
                        )
                        Icon(
                            imageVector = Icons.Filled.ArrowDropDown,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp)
                        )
                    }
                    Spacer(modifier = Modifier.weight(1f))
                    // 打开排序面板
                    Row(
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // Opens the sheet with the sort already in use preselected; paixu only
                            // ever holds "0" to "2", so toInt cannot fail here.
                            selectedIndex.value = paixu.toInt()
                            showBottomSheet = true
                        },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "排序",
                            color = Color(0xFF666666),
                            fontSize = 14.sp
                        )
                        Icon(
                            imageVector = Icons.Filled.ArrowDropDown,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp)
                        )
                    }
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = "共",
                        color = Color(0xFF999999),
                        fontSize = 14.sp
                    )
                    // Total shown from the view model's count, or "0" when nothing has loaded yet.
                    Text(
                        text = detailSchool?.count?.toString() ?: "0",
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = "所院校",
                        color = Color(0xFF999999),
                        fontSize = 14.sp
                    )
                }
                Row(
                    modifier = Modifier
                        .height(24.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "专业排名",
                        color = Color(0xFF999999),
                        fontSize = 12.sp
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = "学科评估",
                        color = Color(0xFF999999),
                        fontSize = 12.sp
                    )
                }
                // Each row's number is its position in the list plus one, so numbering continues
                // in order as rows are added.
                detailSchool?.list?.forEachIndexed { index, item ->
                    kaiSheYuanXiaoItem(item,index)
                }

                // 加载状态提示
                if (isLoadingMore) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            color = Color(0xFFFF3830)
                        )
                    }
                }
                // The end message appears only after a load-more has reported no further page, and
                // never for an empty list.
                if (!hasMore && detailSchool?.list?.isNotEmpty() == true) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "已显示全部院校",
                            color = Color(0xFF999999),
                            fontSize = 14.sp
                        )
                    }
                }
                // The button is offered only when more pages may exist, no load of either kind is
                // running and at least one row is shown.
                if (hasMore && !isLoading && !isLoadingMore && detailSchool?.list?.isNotEmpty() == true) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Box(
                            modifier = Modifier
                                .height(40.dp)
                                .background(Color(0xFFFF3830), CircleShape)
                                .padding(horizontal = 10.dp)
                                .clickable { loadData(isLoadMore = true) },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = "加载更多院校",
                                color = Color.White,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }
                    }
                }
            }

            // 排序选项
            if (showBottomSheet) {
                // Dismissing by gesture or the close icon only hides the sheet; the list and paixu
                // stay unchanged.
                ModalBottomSheet(
                    onDismissRequest = { showBottomSheet = false },
                    modifier = Modifier.fillMaxSize(),
                    sheetState = rememberModalBottomSheetState(),
                    containerColor = Color.White
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White)
                            .padding(20.dp)
                    ) {
                        Column {
                            Row(
                                modifier = Modifier.height(40.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = "排序方式",
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                Spacer(modifier = Modifier.weight(1f))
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
                                            showBottomSheet = false
                                        }
                                )
                            }
                            // Three options whose index is the sort code: 0 recommendation index,
                            // 1 major ranking, 2 discipline evaluation grade.
                            for (i in 0 until 3) {
                                Box(
                                    modifier = Modifier
                                        .height(40.dp)
                                        .fillMaxWidth()
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null
                                        ) {
                                            // Only moves the highlight; no request is made until
                                            // confirm.
                                            selectedIndex.value = i
                                        },
                                    contentAlignment = Alignment.CenterStart
                                ) {
                                    val label = when (i) {
                                        1 -> "专业排名排序"
                                        2 -> "学科评估等级排序"
                                        else -> "推荐指数排序"
                                    }
                                    Text(
                                        text = label,
                                        color = if (selectedIndex.value == i) Color(0xFFFF3830) else Color.DarkGray,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                }
                            }
                            // 确认排序后重新加载第一页
                            Box(
                                modifier = Modifier
                                    .padding(top = 40.dp)
                                    .height(40.dp)
                                    .fillMaxWidth()
                                    .background(Color(0xFFFF3830), CircleShape)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) {
                                        // Order matters: paixu must be set before loadData, which
                                        // reads it when the request is built, and the view model's
                                        // data is cleared so the old order is not shown under the
                                        // new one.
                                        showBottomSheet = false
                                        paixu = selectedIndex.value.toString()
                                        viewModel.clearData()
                                        resetState()
                                        // Always a first-page load, so the new sort starts again
                                        // from page 1.
                                        loadData()
                                    },
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = "确定",
                                    color = Color.White,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    // 错误提示
    error?.let {
        // Keyed by the message, so each new non-null error shows one toast; clearing it afterwards
        // sets the flow back to null, and a later identical message enters composition again and
        // shows again.
        LaunchedEffect(it) {
            Toast.makeText(context, it.toString(), Toast.LENGTH_SHORT).show()
            viewModel.clearErrorMessage()
        }
    }

}


/**
 * Draws one school row: number, badge, name, location and nature, comma-separated level tags, and
 * rank score, then a second line with a ten-bar sample-size gauge, the sample count and the
 * recommendation value.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun kaiSheYuanXiaoItem(item: cn.seltalio.gaokao.network.models.list,index: Int) {
    // Parses count through its string form, so a number or a numeric string both work; null or
    // non-integer text such as "12.5" gives 0.
    val count = item.count?.toString()?.toIntOrNull() ?: 0
    // 计算等级 (满格10级)
    val rank = count / 100

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 15.dp, bottom = 15.dp)
    ) {
        Row(verticalAlignment = Alignment.Top) {
            Text(
                text = "${index + 1}.",
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(modifier = Modifier.width(10.dp))
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(item.badgeUrl ?: "")
                    .build(),
                contentDescription = "学校图标",
                modifier = Modifier.size(45.dp)
            )
            Column(
                modifier = Modifier
                    .padding(
                        start = 10.dp
                    )
            ) {
                Text(
                    text = item.name ?: "",
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // Shown as "province city|nature" with empty text for missing parts; the extra 5dp
                // of top spacing is used only when there are no tags below.
                Text(
                    text = (item.province ?: "") + " " + (item.city ?: "") + "|" + (item.nature ?: ""),
                    modifier = Modifier.padding(top = if (!item.levelLabel.isNullOrEmpty()) 0.dp else 5.dp),
                    color = Color.Gray,
                    fontSize = 12.sp
                )
                FlowRow(modifier = Modifier.padding(horizontal = 0.dp)) {
                    val levelLabel = item.levelLabel
                    // Each comma-separated tag is trimmed and boxed, so "985, 211" gives two tags,
                    // "985" and "211".
                    if (!levelLabel.isNullOrEmpty()) {
                        // 逗号分隔的院校层次标签
                        levelLabel.split(",").forEach { tag ->
                            Box(
                                modifier = Modifier
                                    .padding(bottom = 2.dp)
                                    .height(16.dp)
                                    .border(1.dp, Color.Gray, RoundedCornerShape(4.dp))
                                    .padding(horizontal = 5.dp)
                            ) {
                                // Shifted up 3dp so the 12sp text sits inside the 16dp bordered
                                // box.
                                Text(
                                    text = tag.trim(),
                                    modifier = Modifier.offset(y = (-3).dp),
                                    color = Color.Gray,
                                    fontSize = 12.sp
                                )
                            }
                            Spacer(modifier = Modifier.width(4.dp))
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.weight(1f))
            // Fixed 40dp width keeps the scores of all rows lined up on the right.
            Text(
                text = item.rankScore ?: "",
                modifier = Modifier.width(40.dp),
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(28.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "样本数量：",
                color = Color(0xFF999999),
                fontSize = 12.sp
            )
            // One red bar per 100 samples, ten bars in all: 350 gives rank 3, so 3 red and 7 grey;
            // 1000 or more fills all ten in red.
            if (rank >= 10) {
                repeat(10) {
                    Box(
                        modifier = Modifier
                            .padding(end = 3.dp)
                            .size(width = 3.dp, height = 5.dp)
                            .background(Color(0xFFFF3830))
                    )
                }
            } else {
                repeat(rank) {
                    Box(
                        modifier = Modifier
                            .padding(end = 3.dp)
                            .size(width = 3.dp, height = 5.dp)
                            .background(Color(0xFFFF3830))
                    )
                }
                repeat(10 - rank) {
                    Box(
                        modifier = Modifier
                            .padding(end = 3.dp)
                            .size(width = 3.dp, height = 5.dp)
                            .background(Color(0xFFEBEBEB))
                    )
                }
            }
            // The raw count is printed after the gauge, so 350 shows "350人" even though the gauge
            // rounds down to 3 bars.
            Text(
                text = "${count}人",
                color = Color(0xFF666666),
                fontSize = 12.sp
            )
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = "推荐指数：：",
                color = Color(0xFF999999),
                fontSize = 12.sp
            )
            // Recommendation value taken from the row's rank field, printed as text.
            Text(
                text = item.rank.toString(),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold
            )
        }


    }
}
