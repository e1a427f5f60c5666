/*
 * Renders the list screen for the member's tables: a header that clears the status bar, then a
 * loading, error, empty or paged list view, chosen from the view model's listState. Data comes in
 * from ZhiYuanBiaoListViewModel flows collected as Compose state. User actions go back out as
 * lambdas that call the view model (refresh, loadMore, deleteAspiration), set a local dialog
 * target or navigate by route string. The deleteTarget and exportTarget states drive the confirm
 * and export dialogs, and clearing a target removes its dialog. The small LazyItemScope helpers
 * supply the list's footer rows.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import cn.seltalio.gaokao.backToLastPage
import cn.seltalio.gaokao.network.models.AspirationList2026Response
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.ConfirmDialog
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.ExportDialog
import coil.compose.AsyncImage
import coil.request.ImageRequest
import java.net.URLEncoder
import android.net.Uri

/**
 * Footer row shown while the next page loads: a red spinner centred in a full-width row with 16dp
 * padding.
 */
@Composable
fun LazyItemScope.loadingItem() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = Color(0xFFFF3830))
    }
}

/**
 * Blank row added after the footer in every non-empty list, leaving 80dp of scroll space below the
 * last row.
 */
@Composable
fun LazyItemScope.spacerItem() {
    Spacer(modifier = Modifier.height(80.dp))
}

/**
 * Footer shown when the view model reports no further pages, styled grey and centred with the same
 * 16dp padding as the loading row.
 */
@Composable
fun LazyItemScope.endOfListItem() {
    Text(
        text = "\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86",
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        color = Color(0xFF999999),
        fontSize = 14.sp,
        textAlign = TextAlign.Center
    )
}

/**
 * 我的志愿表: the member's tables, ten a page, loading the next page near the end of the list. A card
 * opens the table's detail page (group tables, aspirationType 1, open the group page), deletes it
 * after a confirmation, starts an AI diagnosis (VIP only, as on the detail page) or exports it.
 */
@Composable
fun ZhiYuanBiaoList(navController: NavController, viewModel: ZhiYuanBiaoListViewModel = viewModel()) {
    // The context is used by Coil's image request, by back navigation and by ExportDialog.
    val context = LocalContext.current
    // Each collectAsState turns a view model flow into state, so any new emission recomposes the
    // screen.
    val listState by viewModel.listState.collectAsState()
    val dataList by viewModel.dataList.collectAsState()
    val hasMore by viewModel.hasMore.collectAsState()
    val isLoadingMore by viewModel.isLoadingMore.collectAsState()
    val userVipType by viewModel.userVipType.collectAsState()
    // Null means the dialog is hidden. The delete dialog clears this on both of its buttons, while
    // the export dialog clears it only through its dismiss callback.
    var deleteTarget by remember { mutableStateOf<AspirationList2026Response?>(null) }
    var exportTarget by remember { mutableStateOf<AspirationList2026Response?>(null) }

    // The Unit key runs refresh once each time this screen enters composition, not on
    // recompositions.
    LaunchedEffect(Unit) {
        viewModel.refresh()
    }

    Box(modifier = Modifier.fillMaxSize().background(Color(0xFFF7F7F7))) {
        Column(modifier = Modifier.fillMaxSize()) {
            // A spacer as tall as the status bar inset keeps the fixed 44dp header below the
            // system bar.
            Spacer(modifier = Modifier.height(WindowInsets.statusBars.asPaddingValues().calculateTopPadding()))
            Box(modifier = Modifier.fillMaxWidth().height(44.dp)) {
                // The back icon is loaded by Coil from the app's assets and taps show no ripple;
                // backToLastPage receives null when the context is not a ComponentActivity.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data("file:///android_asset/xinZhiYuanBiao/图标-返回-24-线-黑.png")
                        .build(),
                    contentDescription = "返回",
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = 16.dp)
                        .size(24.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { navController.backToLastPage(context as? ComponentActivity) }
                )
                Text(
                    text = "我的志愿表",
                    modifier = Modifier.align(Alignment.Center),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // Binding listState to a local val lets the branches smart-cast it, which a delegated
            // property does not allow.
            when (val state = listState) {
                is ZhiYuanBiaoListState.Loading -> {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(color = Color(0xFFFF3830))
                    }
                }
                is ZhiYuanBiaoListState.Error -> {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text(state.message, color = Color.Gray, fontSize = 14.sp)
                    }
                }
                is ZhiYuanBiaoListState.Success -> {
                    // An empty first result shows only the placeholder, so no list, footer or
                    // paging appears.
                    if (state.data.isEmpty()) {
                        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            Text("暂无志愿表", color = Color.Gray, fontSize = 14.sp)
                        }
                    } else {
                        val items = state.data
                        LazyColumn(modifier = Modifier.fillMaxSize()) {
                            // Delete and export only record the chosen card so the dialogs below
                            // can act on it, while open and diagnose navigate at once.
                            val content = ZhiYuanBiaoItemContent(
                                items, dataList, hasMore, isLoadingMore, { viewModel.loadMore() }, userVipType,
                                { item -> openZhiYuanBiaoDetail(navController, item) },
                                { item -> deleteTarget = item },
                                { item -> diagnoseAspiration(navController, item, userVipType) },
                                { item -> exportTarget = item }
                            )
                            // Creates one lazy row per item, with the key built through a selector
                            // on item.id so each row's state follows its table when rows shift.
                            // LazyColumn rejects duplicate keys, so item ids must be unique in the
                            // list.
                            items(
                                items.size,
                                ZhiYuanBiaoItemKey({ _, item -> item.id }, items),
                                ZhiYuanBiaoItemContentType(items)
                            ) { index -> content(this, index) }
                            // At most one footer is shown: the spinner while a page loads,
                            // otherwise the end text when hasMore is false. When more pages exist
                            // and no load is running, neither appears.
                            if (isLoadingMore) {
                                item { loadingItem() }
                            } else if (!hasMore) {
                                item { endOfListItem() }
                            }
                            // The spacer is always the last row, whatever the footer state.
                            item { spacerItem() }
                        }
                    }
                }
            }
        }
        // This dialog sits inside the outer Box, so it draws over the list; it exists only while
        // exportTarget is set.
        exportTarget?.let { item ->
            ExportDialog(item.id, item.name ?: "", { exportTarget = null }, context) {
                // Uri.encode escapes '/', so text fields cannot split path segments; a null text
                // becomes an empty segment and a null score becomes 0. For example, name "a/b", id
                // 7, batchNo "B1" and every other field null gives mail_screen/a%2Fb/7/0//B1/0/0/.
                navController.navigate(
                    "mail_screen/${Uri.encode(item.name ?: "")}/${item.id}/${item.score ?: 0}/${Uri.encode(item.selectedSubject ?: "")}/${Uri.encode(item.batchNo ?: "")}/0/0/${Uri.encode(item.createTime ?: "")}"
                )
            }
        }
    }

    // The delete dialog is composed after the outer Box, at screen level, while deleteTarget is
    // non-null.
    deleteTarget?.let { item ->
        ConfirmDialog(
            "删除志愿表",
            "确定删除「${item.name ?: ""}」吗？删除后不可恢复。",
            {
                // The dialog closes immediately without waiting; any list change after the
                // deletion arrives only through the view model's flows.
                viewModel.deleteAspiration(item.id)
                deleteTarget = null
            },
            { deleteTarget = null }
        )
    }
}

/**
 * Routes by aspirationType: 1 goes to the group page and any other value to the major page, and
 * both routes carry only the id.
 */
private fun openZhiYuanBiaoDetail(navController: NavController, item: AspirationList2026Response) {
    if (item.aspirationType == 1) {
        navController.navigate("ZhiYuanBiaoDetailGroup/${item.id}")
    } else {
        navController.navigate("ZhiYuanBiaoDetailMajor/${item.id}")
    }
}

/** Same gate and route as the detail pages' AI diagnosis: VIP (vipType 2) only. */
private fun diagnoseAspiration(navController: NavController, item: AspirationList2026Response, userVipType: Int?) {
    // Any vipType other than 2, including null, is sent to the VIP page instead.
    if (userVipType != 2) {
        navController.navigate("goVIP?vip=3")
    } else {
        // URLEncoder uses form encoding, so a space becomes '+', and a null subject is sent as an
        // empty value.
        val subject = URLEncoder.encode(item.selectedSubject ?: "", "UTF-8")
        // The current time in t makes the route string differ on every call, even for the same
        // table.
        navController.navigate(
            "ai_detail?type=3&aspirationId=${item.id}&score=${item.score ?: 0}&subject=$subject&t=${System.currentTimeMillis()}"
        )
    }
}

/** One table: name and risk level, score line, filled counts, and the four actions. */
@Composable
fun ZhiYuanBiaoCard(
    item: AspirationList2026Response,
    userVipType: Int?,
    onDetailClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onDiagnoseClick: () -> Unit,
    onExportClick: () -> Unit,
) {
    // The outer padding acts as a margin outside the white rounded background and the tap area.
    // The inner 16dp padding lies inside both, so a tap anywhere on the white card opens the
    // detail.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .background(Color.White, RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onDetailClick
            )
            .padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = item.name ?: "",
                modifier = Modifier.weight(1f),
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
            // The risk level appears only when evaluationStatus is 2 and riskLevel is non-empty;
            // other statuses show no tag.
            if (item.evaluationStatus == 2 && !item.riskLevel.isNullOrEmpty()) {
                Text(text = item.riskLevel, color = Color(0xFFFF3830), fontSize = 12.sp)
            }
        }
        // Null fields are dropped by listOfNotNull and empty strings by filter before joining. For
        // example, score 600, subject "X", batchNo "" and province null give "600分 | X".
        Text(
            text = listOfNotNull(
                item.score?.let { "${it}分" }, item.selectedSubject, item.batchNo, item.localProvince
            ).filter { it.isNotEmpty() }.joinToString(" | "),
            modifier = Modifier.padding(top = 6.dp),
            color = Color(0xFF666666),
            fontSize = 13.sp
        )
        // Each missing count is shown as 0, so a table with no data reads 已填0/0.
        Text(
            text = "已填${item.totalAccount ?: 0}/${item.maxAccount ?: 0}  冲${item.chongAccount ?: 0} 稳${item.wenAccount ?: 0} 保${item.baoAccount ?: 0}",
            modifier = Modifier.padding(top = 4.dp),
            color = Color(0xFF666666),
            fontSize = 13.sp
        )
        Text(
            text = "创建时间：${item.createTime ?: ""}",
            modifier = Modifier.padding(top = 4.dp),
            color = Color(0xFF999999),
            fontSize = 12.sp
        )
        // spacedBy with Alignment.End keeps 24dp between actions and packs the row to the right
        // edge.
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.End)
        ) {
            // Each action's own clickable consumes the tap, so pressing an action does not also
            // trigger the card's detail click.
            CardAction("删除", Color(0xFF999999), onDeleteClick)
            // Only the label depends on VIP status; the same callback runs either way, and
            // diagnoseAspiration does the gating.
            CardAction(if (userVipType == 2) "AI诊断" else "AI诊断(VIP)", Color(0xFFFF3830), onDiagnoseClick)
            CardAction("导出", Color(0xFF333333), onExportClick)
            CardAction("查看详情", Color(0xFF333333), onDetailClick)
        }
    }
}

/**
 * A tappable text label with no ripple; each call remembers its own interaction source.
 */
@Composable
private fun CardAction(text: String, color: Color, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = onClick
        ),
        color = color,
        fontSize = 13.sp
    )
}
