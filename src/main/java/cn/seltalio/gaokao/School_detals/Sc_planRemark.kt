/*
 * Shows a school's admission charter entries from the `planRemark` list held in the shared
 * `SchoolDetailViewModel` state. When `schoolId` is non-empty the screen asks the view model to
 * load that school, then redraws on each state it emits: a spinner, an error message, or the list.
 * Each row shows an entry's name and creation time. Tapping a row builds a detail route through
 * `openPlanRemarkPage`, and the back icon goes through `goBackToLastPage`.
 */
package cn.seltalio.gaokao.School_detals

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.navigation.NavController
import cn.seltalio.gaokao.backToLastPage
import cn.seltalio.gaokao.network.models.SchoolDetailWrapper
import coil.compose.AsyncImage
import coil.request.ImageRequest
import java.net.URLEncoder

/**
 * Takes the view model as a parameter, so this screen reads the same state object its caller holds
 * instead of creating its own.
 */
@Composable
fun Sc_planRemark(
    navController: NavController,
    schoolId: String = "",
    scViewModel: SchoolDetailViewModel
){
    // Each new value emitted by `schoolDetailState` recomposes the screen, which switches between
    // the three branches below.
    val state by scViewModel.schoolDetailState.collectAsState()
    // The status bar height becomes the top padding of the success layout, so the 44dp header
    // starts below the status bar.
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val systemBarBottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()
    val context = LocalContext.current

    // Keyed on `schoolId`, so the load runs once per id and not on every recomposition. With an
    // empty id nothing is loaded, and the screen shows whatever state the view model already
    // holds.
    LaunchedEffect(schoolId) {
        if (schoolId.isNotEmpty()) {
            scViewModel.loadSchoolDetail(schoolId)
        }
    }

    Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
        // Binding the state to `s` lets each branch smart-cast it and read `message` or `data`
        // directly.
        when (val s = state){
            is SchoolDetailState.Loading ->{
                Box(Modifier.fillMaxSize().background(Color.White), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(48.dp),
                        color = Color(0xFFFF3830)
                    )
                }
            }
            is SchoolDetailState.Error ->{
                Box(Modifier.fillMaxSize().background(Color.White), contentAlignment = Alignment.Center) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text("加载失败: ${s.message}",
                            color = Color.Red,
                            fontSize = 16.sp)
                    }
                }
            }
            is SchoolDetailState.Success ->{
                val data = s.data
                Column(Modifier.fillMaxSize().background(Color.White).padding(
                    top = statusBarHeight
                )) {
                    Box(Modifier.height(44.dp).fillMaxWidth()) {
                        Row(
                            Modifier.height(44.dp).fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data("file:///android_asset/sc_detal/图标-返回-24-线-黑.png")
                                    .build(),
                                contentDescription = "返回",
                                modifier = Modifier.padding(start = 12.dp).height(24.dp)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) { goBackToLastPage(context, navController) }
                            )
                            // The two equal-weight spacers split the leftover width evenly, which
                            // keeps the title centred between the icon and the placeholder.
                            Spacer(Modifier.weight(1f))
                            Text(
                                text = "招生章程",
                                modifier = Modifier,
                                fontWeight = FontWeight.Bold,
                                fontSize = 17.sp
                            )
                            Spacer(Modifier.weight(1f))
                            // Placeholder balancing the back icon so the title stays centered
                            Box(Modifier.padding(end = 36.dp).height(24.dp))
                        }
                    }
                    // The column scrolls as a whole, so every row is composed up front rather than
                    // lazily.
                    Column(Modifier.verticalScroll(rememberScrollState())) {
                        // With a list of size 3 the range is 0..2. A null `planRemark` gives
                        // 0..-1, an empty range, so no rows are drawn.
                        for (i in 0..(data.planRemark?.size?:0) - 1){
                            // Each row has a fixed 74dp height that holds the title row, the time,
                            // and the divider. The tap handler captures the loop index `i` for
                            // that row.
                            Box(
                                modifier = Modifier.padding(start = 20.dp, end = 20.dp).height(74.dp)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) { openPlanRemarkPage(data, i, navController) }
                            ) {
                                Column {
                                    Row(
                                        modifier = Modifier.padding(top = 15.dp).height(22.dp),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // A missing entry or name renders as an empty string
                                        // rather than failing.
                                        Text(
                                            text = "${data.planRemark?.get(i)?.name?:""}",
                                            modifier = Modifier,
                                            fontSize = 16.sp
                                        )
                                        Spacer(Modifier.weight(1f))
                                        AsyncImage(
                                            model = ImageRequest.Builder(LocalContext.current)
                                                .data("file:///android_asset/sc_detal/图标-右.png")
                                                .build(),
                                            contentDescription = "招生简章",
                                            modifier = Modifier.size(16.dp)
                                        )
                                    }
                                    // The creation time falls back to an empty string in the same
                                    // way as the name.
                                    Text(text = "${data.planRemark?.get(i)?.createTime?:""}",
                                        modifier = Modifier.padding(top = 5.dp),
                                        color = Color(0xFF999999),
                                        fontSize = 12.sp)
                                    // A 1dp grey line separates consecutive entries.
                                    Box(
                                        Modifier.padding(top = 15.dp).fillMaxWidth().height(1.dp)
                                            .background(Color(0xFF999999))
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

/**
 * Reads the entry at `index` and turns its id, name and creation time into the three path segments
 * of the detail route.
 */
private fun openPlanRemarkPage(
    wrapper: SchoolDetailWrapper,
    index: Int,
    navController: NavController
) {
    // 提取需要传递的数据
    val name = wrapper.planRemark?.get(index)?.name // 招生简章名称
    // The entry's own id goes into the route as-is; unlike the name and time, it is not
    // URL-encoded.
    val schoolId = wrapper.planRemark?.get(index)?.id
    // Encoding keeps characters such as `/` or spaces from splitting or breaking path segments.
    // For example, "a/b c" becomes "a%2Fb+c", because `URLEncoder` writes spaces as `+`.
    val brief = URLEncoder.encode(wrapper.planRemark?.get(index)?.name?:"", "UTF-8") // URL 编码后的名称
    // A missing time is encoded as an empty string, which leaves an empty last segment in the
    // route.
    val createTime = URLEncoder.encode(wrapper.planRemark?.get(index)?.createTime?:"", "UTF-8") // 创建时间（招生简章创建时间）

    // 跳转到招生简章详情路由
    navController.navigate("Sc_planRemarkPage/${schoolId}/${brief}/${createTime}")
}

/**
 * Used as the click handler of the header's back icon.
 */
private fun goBackToLastPage(
    context: Context,
    navController: NavController
){
    // A context that is not a `ComponentActivity` makes the safe cast yield null, and that null is
    // what gets passed to `backToLastPage`.
    navController.backToLastPage(context as? ComponentActivity)
}
