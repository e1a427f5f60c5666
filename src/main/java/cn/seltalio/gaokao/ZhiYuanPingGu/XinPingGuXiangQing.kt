/*
 * Shows one evaluation report fetched through XinPingGuViewModel. The public composable collects
 * the view model's UI state, starts a load once for the given token and report id, and picks a
 * spinner, the report, or an error with retry. The private XinPingGuContent lays out the report
 * inside a collapsing-toolbar scaffold: a background image and header summary fill the collapsible
 * area, and the report sections are stacked in the body. The first load and the retry go through
 * the same loadData call, so the view model holds all loading state.
 */
package cn.seltalio.gaokao.ZhiYuanPingGu

import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import cn.seltalio.gaokao.network.models.EvaluationReportDetailResponse
import cn.seltalio.gaokao.xinZhiYuanBiaoPingGu.xinBaoGao.FengXianTiShiSection
import cn.seltalio.gaokao.xinZhiYuanBiaoPingGu.xinBaoGao.HeaderContent
import cn.seltalio.gaokao.xinZhiYuanBiaoPingGu.xinBaoGao.TiaoZhengJianYiSection
import cn.seltalio.gaokao.xinZhiYuanBiaoPingGu.xinBaoGao.XiangXiJieDuSection
import cn.seltalio.gaokao.xinZhiYuanBiaoPingGu.xinBaoGao.ZhiYuanZongLanSection
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import app.appbar.BodyStyle
import app.appbar.CollapsingToolbarScaffold
import app.appbar.ColumnContentType
import app.appbar.HeaderSettings
import app.appbar.TopBarSettings

@Composable
fun XinPingGuXiangQing(
    navController: NavController,
    token: String,
    reportId: String,
    viewModel: XinPingGuViewModel = viewModel()
) {
    // Collecting as Compose state makes each state the view model emits recompose this function,
    // which is how the spinner, report and error views switch.
    val uiState by viewModel.uiState.collectAsState()

    // Keyed on Unit, the effect runs only when this composable first enters composition.
    // Recompositions do not reload, and neither do new token or reportId values passed in later.
    LaunchedEffect(Unit) {
        viewModel.loadData(token, reportId)
    }

    when {
        // Loading is checked first, so while any load runs, a retry included, the spinner replaces
        // whatever was shown before.
        uiState.isLoading -> {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = Color(0xFFFD453D)
                )
            }
        }
        else -> {
            val detail = uiState.detail
            val errorMessage = uiState.errorMessage
            // When loading has failed, its message with a retry action is drawn.
            if (detail != null) {
                XinPingGuContent(detail, navController)
            } else if (errorMessage != null) {
                Box(
                    modifier = Modifier.fillMaxSize()
                ) {
                    Column(
                        modifier = Modifier.align(Alignment.Center),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(text = errorMessage)
                        // Retry calls loadData straight from the click handler with the same token
                        // and reportId rather than restarting the effect.
                        TextButton(onClick = { viewModel.loadData(token, reportId) }) {
                            Text(text = "重试")
                        }
                    }
                }
            }
        }
    }
}

/**
 * Takes a detail that is already loaded and does no loading or null handling of its own.
 */
@Composable
private fun XinPingGuContent(
    detail: EvaluationReportDetailResponse,
    navController: NavController
) {
    val context = LocalContext.current
    // The painter is remembered across recompositions, so the request for the asset background
    // image is built once rather than on each redraw.
    val backgroundPainter = rememberAsyncImagePainter(
        ImageRequest.Builder(context).data("file:///android_asset/AI/风险评估/背景图-志愿风险诊断报告.png").build()
    )

    // Slots in order: title, header, body, navigation icon, header size, toolbar style, elevation
    CollapsingToolbarScaffold(
        { Text(text = "志愿风险诊断报告") },
        {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                Image(
                    painter = backgroundPainter,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
                // The top paddings add up: 20dp, then the status bar inset, then another 40dp.
                // With a 24dp status bar, the header content starts 84dp below the top of the
                // image.
                Column(
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .fillMaxWidth()
                        .statusBarsPadding()
                        .padding(horizontal = 16.dp)
                        .padding(top = 40.dp, bottom = 16.dp)
                ) {
                    HeaderContent(detail)
                }
            }
        },
        ColumnContentType { _ ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(y = (-40).dp)
                    .background(Color(0xFFF7F7F7))
            ) {
                // The enclosing column is shifted up 40dp by offset, so its grey background and
                // this first section overlap the bottom of the header. Offset moves only where the
                // column is drawn, not the space it is measured to take.
                ZhiYuanZongLanSection(detail)
                Spacer(modifier = Modifier.height(16.dp))
                XiangXiJieDuSection(detail)
                Spacer(modifier = Modifier.height(16.dp))
                TiaoZhengJianYiSection(detail)
                Spacer(modifier = Modifier.height(16.dp))
                // Unlike the sections above it, the risk-notice section is given no report data.
                FengXianTiShiSection()
                Spacer(modifier = Modifier.height(40.dp))
            }
        },
        null,
        null,
        { isCollapsed ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(y = (-10).dp)
                    .background(if (isCollapsed) Color(0xFFFAFAFA) else Color.Transparent)
            ) {
                // The background behind this button is opaque only while isCollapsed is true and
                // stays transparent over the expanded header. The button leaves the screen by
                // popping the back stack.
                IconButton(onClick = { navController.popBackStack() }) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null
                    )
                }
            }
        },
        HeaderSettings(280.dp),
        TopBarSettings(Color.Transparent, Color.Transparent, 0.dp, 24.dp, 8.dp, tween(300)),
        null,
        BodyStyle(0.dp),
        null
    )
}
