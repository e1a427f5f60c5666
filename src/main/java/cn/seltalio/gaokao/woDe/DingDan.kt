/*
 * Shows an order list for the given token as a Compose screen with four status tabs, fetching ten
 * orders per page from ZaXiangManager.getOrderList. DingDan holds all screen state. The selected
 * tab drives a LaunchedEffect that loads page one, and composing the last row of the LazyColumn
 * requests the next page through the same loadData function. Each order is drawn by DingDanItem,
 * which hands detail taps back to DingDan to build a navigation route and uses copyToClipboard for
 * the order number. Each response is checked against the tab that was selected when its request
 * began.
 */
package cn.seltalio.gaokao.woDe

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import cn.seltalio.gaokao.backToLastPage
import cn.seltalio.gaokao.network.managers.ZaXiangManager
import cn.seltalio.gaokao.network.models.DingDan
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 订单 状态	1:待支付 4:已完成 6:已退款
 */
@Composable
fun DingDan(
    token:String,
    navController: NavController
) {
    val context = LocalContext.current
    // System back goes through the same backToLastPage call as the header icon; the activity
    // argument is null when the context is not a ComponentActivity.
    BackHandler {
        navController.backToLastPage(context as? ComponentActivity)
    }
    // Both insets become column padding, so content sits between the status bar and the navigation
    // bar.
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val navigationBarHeight = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    // The first-page flag and the load-more flag are separate, so the full-screen spinner and the
    // footer spinner react independently.
    var isLoading by remember { mutableStateOf(false) }
    var isLoadingMore by remember { mutableStateOf(false) }
    // Null means no page has arrived yet, which the body treats differently from a loaded but
    // empty list.
    var data by remember { mutableStateOf<List<DingDan>?>(null) }
    // Holds the next page number to request, not the last page loaded.
    var currentPage by remember { mutableIntStateOf(1) }
    var hasMore by remember { mutableStateOf(true) }
    // Tab index 0 to 3, matching the order of the tab titles below.
    var selectIndex by remember { mutableIntStateOf(0) }
    val scope = rememberCoroutineScope()

    // 加载指定页的订单，第一页替换列表，其余页追加
    fun loadData(page: Int, isLoadMore: Boolean = false) {
        if (isLoadMore) {
            isLoadingMore = true
        } else {
            isLoading = true
        }
        // The tab is captured before launching, so the check after the network call compares the
        // request's tab with whatever is selected by then.
        val requestIndex = selectIndex
        scope.launch {
            try {
                // Index 0 sends an empty status; indices 1, 2 and 3 send "1", "4" and "6", the
                // same codes DingDanItem turns back into labels.
                val status = when(requestIndex){
                    0->""
                    1->"1"
                    2->"4"
                    else ->"6"
                }
                // The page size is fixed at "10", which is the threshold the hasMore checks below
                // compare against.
                val result = ZaXiangManager.getOrderList(
                    token = token,
                    pageNo = page.toString(),
                    pageSize = "10",
                    status = status,
                    orderName = "",
                    orderCode = ""
                )
                // A response for a tab that is no longer selected is dropped.
                if (requestIndex != selectIndex) return@launch
                // A null result ends paging for this tab but leaves the current list untouched.
                if (result.result != null) {
                    // Page one replaces the list and sets the next page to 2. For example, 10
                    // returned orders keep hasMore true, while 7 set it false.
                    if (page == 1) {
                        data = result.result
                        val pageInfo = result.result
                        currentPage = 2
                        hasMore = pageInfo.size >= 10
                    } else {
                        // Appends to a copy and assigns a new list, so the state change is visible
                        // to Compose. After loading page 2, currentPage becomes 3.
                        val list = data?.toMutableList() ?: mutableListOf()
                        list.addAll(result.result)
                        data = list
                        currentPage++
                        hasMore = result.result.size >= 10
                    }
                } else {
                    hasMore = false
                }

            } catch (e: Exception) {
                // On failure, paging stops only if the user is still on the same tab. The list is
                // kept as it was.
                if (requestIndex == selectIndex) hasMore = false
            } finally {
                // The flag is cleared even when the response was dropped or failed, so the next
                // scroll or tab change can start a new load.
                if (isLoadMore) {
                    isLoadingMore = false
                } else {
                    isLoading = false
                }
            }
        }
    }

    // 首次加载及切换标签时加载第一页
    LaunchedEffect(selectIndex) {
        // Also runs on first composition, with key 0, so the "全部" tab loads without a tap.
        loadData(1)
    }

    Column(modifier = Modifier.padding(top = statusBarHeight, bottom = navigationBarHeight).fillMaxWidth()) {
        // 标题栏
        Box(
            modifier = Modifier
                .height(40.dp)
                .fillMaxWidth()
        ) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/sc_detal/\u56fe\u6807-\u8fd4\u56de-24-\u7ebf-\u9ed1.png")
                    .build(),
                contentDescription = "返回",
                modifier = Modifier
                    .padding(start = 20.dp)
                    .size(24.dp)
                    .align(Alignment.CenterStart)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        navController.backToLastPage(context as? ComponentActivity)
                    }
            )

            Text("我的订单",
                modifier = Modifier.align(Alignment.Center),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold)
        }

        Row {
            // A tap only sets selectIndex. The LaunchedEffect keyed on it then reloads page one,
            // and the selected title turns red.
            listOf("全部", "待支付", "已完成","已退款").mapIndexed { index, title ->
                Text(
                    text = title,
                    modifier = Modifier.weight(1f).clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        selectIndex = index
                    },
                        color = if (selectIndex == index) Color(0xFFFF3830) else Color(0xFF999999),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
        HorizontalDivider(
            modifier = Modifier.padding(top = 10.dp),
            thickness = 0.5.dp,
            color = Color.LightGray
        )

        // The spinner shows only while data is null. After a tab switch, the previous tab's list
        // stays on screen until the new first page replaces it.
        when {
            isLoading && data == null -> {
                Box(
                    modifier = Modifier.fillMaxSize()
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center).size(24.dp),
                        color = Color(0xFFFF3830)
                    )
                }
            }

            data?.isEmpty() == true -> {
                Box(
                    modifier = Modifier.fillMaxSize()
                ) {
                    Text("暂无订单",
                        modifier = Modifier.align(Alignment.Center),
                        color = Color(0xFF999999),
                        fontSize = 16.sp)
                }
            }

            else -> {
                LazyColumn {
                    // Item count falls back to 0 when data is null, which only happens here if a
                    // first load failed before any list arrived.
                    items(data?.size ?: 0) { index ->
                        val dan = data?.get(index)
                        DingDanItem(dan = dan, onClickd = {
                            var endDate=""
                            try {
                                // A null remark is parsed as "{}" and malformed JSON is caught.
                                // Either way endDate stays "".
                                endDate = JSONObject(it.orderRemark?:"{}").optString("endDate","")
                            }catch (e:Exception){

                            }
                            navController.navigate("DingDanXiangQing/"+it.orderName+"/"+it.orderCode+"/" +
                                    it.createTime+"/"+it.amount+"/"+endDate)

                        })
                        // 滚动到最后一项时加载下一页
                        if (index == (data?.size ?: 0) - 1 && hasMore && !isLoadingMore) {
                            // Keyed on the index, so it fires once per last row. When a page is
                            // appended, the new last row has a new index and can trigger again.
                            LaunchedEffect(index) {
                                loadData(currentPage, true)
                            }
                        }
                    }

                    // Footer spinner shown while a next-page request is running.
                    if (isLoadingMore) {
                        item {
                            Box(
                                modifier = Modifier.fillMaxWidth().padding(16.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                CircularProgressIndicator(modifier = Modifier.size(24.dp))
                            }
                        }
                    }

                    // The end marker needs both hasMore false and at least one order, so an empty
                    // tab shows only "暂无订单".
                    if (!hasMore && !data.isNullOrEmpty()) {
                        item {
                            Box(
                                modifier = Modifier.fillMaxWidth().padding(16.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                Text("没有更多了", color = Color(0xFF999999), fontSize = 14.sp)
                            }
                        }
                    }
                }
            }

        }
    }
}

/**
 * Draws one order card. The row's layout does not depend on a null dan, but the actions are
 * guarded: copying needs a non-null orderCode and the details button needs a non-null order.
 */
@Composable
fun DingDanItem(
    dan:DingDan?,
    onClickd:(DingDan)-> Unit
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .padding(start = 20.dp , end = 20.dp, bottom = 10.dp)
            .background(Color.White, RoundedCornerShape(6.dp))
            .padding(10.dp)
    ) {
        Row (
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically
        ){
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/wode/icon_gift.png")
                    .build(),
                contentDescription = "返回",
                modifier = Modifier.size(24.dp)
            )
            // With a null order or name, toString() shows the text "null".
            Text(dan?.orderName.toString(),
                fontSize = 16.sp,
                modifier = Modifier.padding(start = 10.dp)
            )
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = when(dan?.status){
                    1->"待支付"
                    4->"已完成"
                    6->"已退款"
                    else->"查询失败"
                },
                color = Color(0xFFFF3830),
                fontSize = 16.sp
            )
        }
        Row (
            modifier = Modifier.padding(top = 5.dp),
            verticalAlignment = Alignment.CenterVertically
        ){
            // String concatenation turns a null orderCode into "订单编号：null".
            Text("订单编号："+dan?.orderCode,
                fontSize = 12.sp,
                color = Color(0xFF999999),
               )
            Box(
                modifier = Modifier
                    .border(1.dp, Color(0xFF999999), CircleShape)
                    .padding(horizontal = 10.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // Copying and the toast happen only when an order code exists.
                        dan?.orderCode?.let { orderCode ->
                            copyToClipboard(context, orderCode)
                            Toast.makeText(context, "订单编号已复制", Toast.LENGTH_SHORT).show()
                        }
                    }
            ) {
                Text(
                    text = "复制",
                    fontSize = 14.sp,
                    color = Color(0xFF999999),
                )
            }
        }

        Row (
            modifier = Modifier.padding(top = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ){
            Icon(Icons.Filled.AccessTime, contentDescription = "下拉",
                modifier = Modifier.padding(start = 5.dp).size(16.dp),
                tint = Color.Gray)
            Text(dan?.createTime.toString(),
                fontSize = 12.sp,
                color = Color(0xFF999999),
                )
            Spacer(modifier = Modifier.weight(1f))
            Box(
                modifier = Modifier
                    .border(1.dp, Color(0xFFFF3830), CircleShape)
                    .padding(5.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // onClickd takes a non-null DingDan, so taps on a null item do nothing.
                        if (dan != null) {
                            onClickd(dan)
                        }
                    }
            ) {
                Text(
                    text = "订单详情",
                    fontSize = 14.sp,
                    color = Color(0xFFFF3830),
                )
            }
        }



    }
}

/**
 * Puts the text on the system clipboard as plain text with the label "订单编号". The annotation only
 * silences the lint check on the service cast.
 */
@SuppressLint("ServiceCast")
private fun copyToClipboard(context: Context, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("订单编号", text)
    clipboard.setPrimaryClip(clip)
}
