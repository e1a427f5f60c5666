/*
 * Shows a waiting screen while the view model polls for a generated volunteer table, and fills a
 * timed progress bar with status text in the meantime. Three effects share remembered state. The
 * first starts polling. The second watches apiResult and sets resultReady. The third animates
 * progress to 0.99, then waits for resultReady before it stops polling and calls onComplete. The
 * close button also stops polling before it calls onBack, so polling is stopped on both exits.
 */
package cn.seltalio.gaokao.AI

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import kotlinx.coroutines.delay
import coil.compose.AsyncImage
import coil.request.ImageRequest
import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.GenerateVolunteerTableResult

/**
 * AI志愿表生成中页面
 *
 * @param navController 导航控制器
 * @param onBack 关闭按钮回调
 * @param onComplete 完成后跳转回调
 */
@Composable
fun AIVolunteerGeneratingPage(
    navController: NavController,
    onBack: () -> Unit = {},
    onComplete: () -> Unit = {},
    viewModel: AIVolunteerResultPageViewModel = viewModel()
) {
    // Used only to build the Coil image requests for the two asset images below.
    val context = LocalContext.current
    // Stays between 0 and 0.99; the loop below never lets it reach 1, so the bar never looks
    // finished before onComplete runs.
    var progress by remember { mutableFloatStateOf(0f) }
    // Matches the first branch of the when below, so the text is already right before the first
    // tick.
    var currentStatusText by remember { mutableStateOf("正在分析你的高考成绩与全省位次") }
    // Each new value restarts the LaunchedEffect keyed on apiResult, which is the only place
    // resultReady is set.
    val apiResult: ApiResult<GenerateVolunteerTableResult>? by viewModel.apiResult.collectAsState()
    // Written by the apiResult effect and read by the progress loop; the loop sees the change at
    // its next 300 ms check.
    var resultReady by remember { mutableStateOf(false) }
    
    // 启动轮询
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once each time the page enters composition, not on every
        // recomposition.
        viewModel.startPolling()
    }
    
    // 监听API结果
    LaunchedEffect(apiResult) {
        // apiResult is null until the first response arrives. A null value, a code other than
        // 200 or a reply without the table leaves the page waiting, as the view model goes on
        // polling then.
        apiResult?.let { result ->
            if (result.code == 200 && result.result != null) {
                // This flag is only ever set to true, never back to false, so one 200 response with
                // the table is enough even if later results differ.
                resultReady = true
            }
        }
    }
    
    // 进度条模拟（每0.5秒加5%，最多到99%）
    LaunchedEffect(Unit) {

        // At 0.05 every 500 ms, the bar needs about 20 ticks (around 10 seconds). The last step
        // lands near 1.0 and is clamped to 0.99, which ends this loop.
        while (progress < 0.99f) {
            delay(500)
            progress = (progress + 0.05f).coerceAtMost(0.99f)
            
            // 根据进度更新状态文本
            currentStatusText = when {
                // Thresholds of 0.25, 0.5 and 0.75 switch the text near the 5th, 10th and 15th
                // ticks, about every 2.5 seconds.
                progress < 0.25f -> "正在分析你的高考成绩与全省位次"
                progress < 0.5f -> "正在匹配适合你的院校专业"
                progress < 0.75f -> "正在评估录取概率与风险"
                else -> "正在生成专属志愿方案"
            }
        }
        // 等待API返回200后进入完成页面
        while (true){
            // The page moves on only after the bar has reached 0.99 and the result has come back
            // with code 200 and the table. A fast response still shows the full animation, and a
            // slow one holds the bar at 99% while this checks every 300 ms.
            if(!resultReady){
                // This wait has no timeout. It ends only when a result arrives or the page leaves
                // composition, which cancels the effect's coroutine.
                delay(300)}
            else{
                delay(300)
                // Polling is stopped before navigating, so the view model does not keep requesting
                // once the table is in hand.
                viewModel.stopPolling()
                onComplete()
                // Returning ends the coroutine, so onComplete is called at most once per run of
                // this effect.
                return@LaunchedEffect
            }}
    }
    
    // 页面内容
    Column(
        modifier = Modifier
            .padding(bottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding())
            .fillMaxSize()
            .background(Color.White) // 确保整个页面背景是白色
    ) {
        // 顶部关闭按钮
        Box(
            modifier = Modifier
                .padding(top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
                .fillMaxWidth()
                .padding(top = 8.dp, end = 8.dp)
        ) {
            // Stopping polling here mirrors the completion path; the progress coroutine itself is
            // cancelled when the page leaves composition.
            IconButton(
                onClick = {
                    viewModel.stopPolling()
                    onBack()
                },
                modifier = Modifier
                    .align(Alignment.TopEnd)
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null
                )
            }
        }

        // 标题
        Text(
            text = buildAnnotatedString {
                append("正在为你生成 ")
                // Same orange as the progress bar, so the highlighted phrase and the bar read as
                // one accent colour.
                withStyle(SpanStyle(color = Color(0xFFFF6B35))) {
                    append("专属志愿表")
                }
            },
            modifier = Modifier
                .padding(top = 20.dp)
                .align(Alignment.CenterHorizontally),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            color = Color(0xFF333333)
        )
        
        // 插图
        val imageRequest = ImageRequest.Builder(context)
            .data("file:///android_asset/AI/专属志愿表/插图-生成专属志愿表.png")
            .build()
        
        AsyncImage(
            model = imageRequest,
            contentDescription = "生成志愿表",
            modifier = Modifier
                .padding(top = 60.dp)
                .size(128.dp)
                .align(Alignment.CenterHorizontally)
        )

        // weight(1f) gives this column all the height left below the illustration, so the
        // animation, status text and bar are centred in that space.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 生成中动画
            val gifRequest = ImageRequest.Builder(context)
                .data("file:///android_asset/AI/1.1/生成志愿表.gif")
                .build()

            AsyncImage(
                model = gifRequest,
                contentDescription = "生成志愿表",
                modifier = Modifier.width(60.dp)
            )

            // 状态文字
            Spacer(modifier = Modifier.height(24.dp))
            // Recomposes each time the progress loop assigns a new currentStatusText.
            Text(
                text = currentStatusText,
                fontSize = 14.sp,
                color = Color(0xFF666666)
            )

            // 进度条
            Spacer(modifier = Modifier.height(32.dp))
            // Progress is passed as a lambda, so the bar reads the current value when it draws. A
            // gapSize of 0 and an empty drawStopIndicator give a plain bar with no gap and no end
            // marker.
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 48.dp)
                    .height(6.dp),
                color = Color(0xFFFF6B35),
                trackColor = Color(0xFFFFE0D0),
                strokeCap = StrokeCap.Butt,
                gapSize = 0.dp,
                drawStopIndicator = {}
            )
        }

    }

}
