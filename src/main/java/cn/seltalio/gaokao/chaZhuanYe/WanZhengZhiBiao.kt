/*
 * Loads one major's scores from a JSON file cached in the app's internal storage and renders them
 * as a scrollable detail page. `wanZhengZhiBiao` owns a nullable state holder and starts
 * `loadSpecialDetailFromFile` in a `LaunchedEffect`. That loader fills the holder, and the write
 * causes a recomposition that reads it. Until the load succeeds, or if the file is absent or
 * malformed, the holder stays null. The page then falls back to 0.0 for numbers and to the text
 * "null" for values shown through `toString()`. `fangKuai` draws the 19-cell bar under each
 * sub-metric.
 */
package cn.seltalio.gaokao.chaZhuanYe

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import cn.seltalio.gaokao.backToLastPage
import cn.seltalio.gaokao.network.models.detailJobResponse
import cn.seltalio.gaokao.network.models.specialDetail1
import cn.seltalio.gaokao.network.models.specialDetailOne
import coil.compose.AsyncImage
import coil.request.ImageRequest
import java.io.File
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Reads `special_<specialId>.json` from `context.filesDir`; for example, id "123" gives
 * `special_123.json`. It publishes the result by assigning `detailJob.value`. Every key read below
 * is required, because `getDouble`, `getString` and `getLong` throw when a key is missing or has
 * the wrong type. The `catch` then ends the load with the state unchanged, so the page keeps
 * showing its empty defaults.
 */
private suspend fun loadSpecialDetailFromFile(specialId: String, context: Context,detailJob:MutableState<detailJobResponse?>) {
    try {
        val fileName = "special_$specialId.json"
        val internalDir = context.filesDir
        val file = File(internalDir, fileName)

        // When no cached file exists, nothing is assigned and the state stays as it was, which is
        // null on first load.
        if (file.exists())
        {
            val jsonString = file.readText()
            val jsonObject = JSONObject(jsonString)

            // These four headline scores come from the root object. `specialDetail` below carries
            // keys with the same names, which are read separately, so both copies must exist in
            // the file.
            val jyJkScore = jsonObject.getDouble("jyJkScore")
            val xzjzScore = jsonObject.getDouble("xzjzScore")
            val kcxxScore = jsonObject.getDouble("kcxxScore")
            val qyphScore = jsonObject.getDouble("qyphScore")

            val jobJson = jsonObject.getJSONObject("specialDetail")
            // The naming block sits inside `specialDetail`. Its `rank` must be an integral JSON
            // number readable as a long, while `score` is read as a string.
            val specialDetailOneJson = jobJson.getJSONObject("specialDetailOne")
            val specialDetailOne = specialDetailOne(
                threeName = specialDetailOneJson.getString("threeName"),
                scondName = specialDetailOneJson.getString("scondName"),
                firstName = specialDetailOneJson.getString("firstName"),
                type = specialDetailOneJson.getString("type"),
                score = specialDetailOneJson.getString("score"),
                rank = specialDetailOneJson.getLong("rank")
            )

            // specialList is not stored in the file, so it is always set to an empty list here.
            val specialDetail = specialDetail1(
                jyJkScore = jobJson.getDouble("jyJkScore"),
                xzjzScore = jobJson.getDouble("xzjzScore"),
                xzjzSp = jobJson.getDouble("xzjzSp"),
                xzjzQl = jobJson.getDouble("xzjzQl"),
                xzjzYj = jobJson.getDouble("xzjzYj"),
                kcxxScore = jobJson.getDouble("kcxxScore"),
                kcxxWd = jobJson.getDouble("kcxxWd"),
                kcxxXl = jobJson.getDouble("kcxxXl"),
                kcxxJh = jobJson.getDouble("kcxxJh"),
                kcxxTd = jobJson.getDouble("kcxxTd"),
                qyphScore = jobJson.getDouble("qyphScore"),
                qyphFb = jobJson.getDouble("qyphFb"),
                qyphJj = jobJson.getDouble("qyphJj"),
                specialDetailOne = specialDetailOne,
                specialList = emptyList(),
            )

            // Arguments after `specialDetail` are positional and are filled with empty lists,
            // empty strings and 0.0. Only the four root scores and `specialDetail` carry data from
            // the file, so anything else in `detailJobResponse` is blank on this page's path.
            detailJob.value= detailJobResponse(
                jyJkScore = jyJkScore,
                xzjzScore = xzjzScore,
                kcxxScore = kcxxScore,
                qyphScore = qyphScore,
                specialDetail = specialDetail,
                emptyList(),
                emptyList(),
                emptyList(),
                "",
                "",
                "",
                emptyList(),
                "",
                0.0,
                "",
                0.0,
                "",
                0.0,
                "",
                0.0,
                emptyList(),
                "",
            )
            val path = file.absolutePath
        } else {
            val path = file.absolutePath
        }

    } catch (e: Exception) {

        val errorMsg = e.message
        // Every exception in the block, whether I/O or JSON, is only printed here. The caller gets
        // no signal, and `detailJob` keeps its previous value.
        e.printStackTrace()

    }
}
//绘制岗位竞争力方块


@Composable
fun fangKuai(per: Double) {
    // A value of exactly 0.0 draws no row at all rather than 19 grey cells. Callers rely on this
    // by passing 0.0 for blanks and for data that has not loaded, which leaves the space empty.
    if (per != 0.0) {
        Row(

            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.padding(top = 10.dp)
        ) {
            // 共19格：按百分比点亮彩色格，其余为灰色
            val zs = (per / 100 * 19).toInt()
            // `zs` is the truncated share of 19 cells. For example, per = 50 gives 9.5, which
            // becomes 9 coloured cells and 10 grey ones. per = 120 gives zs = 22 and hs = -3, and
            // `0 until -3` is empty, so 22 coloured cells and no grey ones are drawn. A negative
            // per such as -10 gives zs = -1, which draws no coloured cells and 20 grey ones.
            val hs = 19 - zs



            // Each coloured cell takes a fixed colour by its position, not by the value. A bar of
            // 5 cells therefore always shows the first five colours. Indexes 18 and above share
            // the `else` colour.
            for (i in 0 until zs) {
                Box(
                    modifier = Modifier
                        .padding(end = 1.dp)
                        .size(width = 3.dp, height = 5.dp)
                        .background(
                        color = when (i) {
                            0 -> Color(0xFFFF3D31)
                            1 -> Color(0xFFFF6A39)
                            2 -> Color(0xFFFF9843)
                            3 -> Color(0xFFFFB64D)
                            4 -> Color(0xFFFFD457)
                            5 -> Color(0xFFFFF261)

                            6 -> Color(0xFFE1E15A)
                            7 -> Color(0xFFC1D153)
                            8 -> Color(0xFFA1C14C)
                            9 -> Color(0xFF81B145)
                            10 -> Color(0xFF68BA4E)
                            11 -> Color(0xFF50B357)
                            12 -> Color(0xFF38AC60)
                            13 -> Color(0xFF77B851)
                            14 -> Color(0xFF28B072)
                            15 -> Color(0xFF51B658)
                            16 -> Color(0xFF40B65C)
                            17 -> Color(0xFF2CB660)
                            else -> Color(0xFF1AB665)
                        },
                        shape = RectangleShape
                    )
                )
                }


            // Grey cells fill the rest so that a bar whose value falls in 0–100 (excluding 0)
            // always spans 19 cells of 3dp plus 1dp of spacing each.
            for (i in 0 until hs) {
                Box(
                    modifier = Modifier
                        .padding(end = 1.dp)
                        .size(width = 3.dp, height = 5.dp)
                        .background(
                            color = Color(0xFFEBEBEB),
                            shape = RectangleShape
                        )
                )
            }
        }
    }
}

@Composable
fun wanZhengZhiBiao(specialId: String, navController: NavController) {
    // Single source of data for the whole page. `remember` keeps it across recompositions, but it
    // starts again at null whenever this composable re-enters composition, which triggers a fresh
    // file read.
    val detailJob= remember { mutableStateOf<detailJobResponse?>(null) }
    // The status bar inset pushes the title row below the status bar. The system bar bottom inset,
    // read just after it, pads the end of the scrolling content.
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val context= LocalContext.current
    val bottomBarHeight = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()
    val scope = rememberCoroutineScope()
    // Keyed on `specialId`, so a new id reloads the data. The read is launched in the composable's
    // remembered scope rather than in the effect's own coroutine, so an earlier load is not
    // cancelled when the key changes. Its write to `detailJob` can land after the new load starts.
    LaunchedEffect(specialId) {
        scope.launch {
            loadSpecialDetailFromFile(specialId,context,detailJob)
        }
    }
    LaunchedEffect(detailJob.value) {
        val JkScore=detailJob.value?.jyJkScore
    }
    // White full-screen backdrop, so transparent system bar areas show white behind the content.
    Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
    Column(modifier = Modifier.padding(horizontal = 20.dp)
    ) {

        //标题行
        Box(
            modifier = Modifier
                .background(Color.White)
                .padding(top = statusBarHeight)
                .fillMaxWidth()
                .height(40.dp)
        ) {
            // Back icon from the app's assets. The `clickable` passes `indication = null`, so
            // there is no press ripple. The `as?` cast hands `backToLastPage` a null activity when
            // the composition's context is not a `ComponentActivity`.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data("file:///android_asset/sc_detal/图标-返回-24-线-黑.png")
                    .build(),
                contentDescription = "返回",
                modifier = Modifier
                    .padding(start=12.dp)
                    .size(24.dp)
                    .align(Alignment.CenterStart)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        navController.backToLastPage(context as? ComponentActivity)
                    }
            )
            // Title text for the major. Before data arrives, the safe-call chain yields null, and
            // `toString()` on null produces the text "null".
            Text(
                text = detailJob.value?.specialDetail?.specialDetailOne?.threeName.toString(),
                modifier = Modifier.align(Alignment.Center),
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }
        // Only this inner column scrolls. The title row above stays fixed, and the bottom padding
        // keeps the last rows clear of the navigation bar.
        Column(
            modifier = Modifier
                .padding(bottom = bottomBarHeight)
                .verticalScroll(rememberScrollState())
        ) {
        Text(
           text="专业就业健康度",
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold
        )
        // Ring gauge plus a verdict image. The image is chosen by `jyJkScore` with cut-offs at 80,
        // 60 and 30; for example, 65 picks the second image. It is offset 60dp below the box's
        // bottom, which is why the next row has 80dp of top padding.
        Box(
            modifier = Modifier.padding(top = 20.dp).fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            detailJob.value?.jyJkScore
            // The gauge gets three values: the result of `zuiJin` on the score, 100, and the score
            // itself. A missing score becomes 0.0 in both places.
            ScoreRingGauge(
                zuiJin(detailJob.value?.jyJkScore ?: 0.0),
                100,
                detailJob.value?.jyJkScore ?: 0.0
            )
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(
                        if ((detailJob.value?.jyJkScore ?: 0.0) >= 80.0) {
                            "file:///android_asset/chaZhuanYe/健康度-优秀.png"
                        } else if ((detailJob.value?.jyJkScore ?: 0.0) >= 60.0) {
                            "file:///android_asset/chaZhuanYe/健康度-良好.png"
                        } else if ((detailJob.value?.jyJkScore ?: 0.0) >= 30.0) {
                            "file:///android_asset/chaZhuanYe/健康度-一般.png"
                        } else {
                            "file:///android_asset/chaZhuanYe/健康度-谨慎.png"
                        }
                    )
                    .build(),
                contentDescription ="返回",
                modifier = Modifier
                    .width(120.dp)
                    .height(80.dp)
                    .align(Alignment.BottomCenter)
                    .offset(y = 60.dp)
            )
        }
        // The three pill rows that follow pick their text by `jyJkScore` using cut-offs at 70, 40
        // and 10, not the 80/60/30 used for the image. A score of 75, for instance, shows the
        // second image but the first text tier in every pill.
        Row(
            modifier = Modifier
                .padding(top = 80.dp)
                .border(0.5.dp, Color(0xFFDBDBDB), CircleShape)
                .padding(horizontal = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/chaZhuanYe/图标-专业分析-3D.png")
                    .build(),
                contentDescription = "返回",
                modifier = Modifier.width(18.dp)
            )
            Text(
                text = if ((detailJob.value?.jyJkScore ?: 0.0) >= 70.0) {
                    "就业薪酬竞争力强"
                } else if ((detailJob.value?.jyJkScore ?: 0.0) >= 40.0) {
                    "薪酬水平与行业基准基本持平"
                } else if ((detailJob.value?.jyJkScore ?: 0.0) >= 10.0) {
                    "薪酬水平偏低且增长乏力"
                } else {
                    "薪酬水平与行业基准差距较大"
                },
                modifier = Modifier.padding(start = 5.dp),
                fontSize = 13.sp
            )
        }
        Row(
            modifier = Modifier
                .padding(top = 10.dp)
                .border(0.5.dp, Color(0xFFDBDBDB), CircleShape)
                .padding(horizontal = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/chaZhuanYe/图标-专业分析-3D.png")
                    .build(),
                contentDescription = "返回",
                modifier = Modifier.width(18.dp)
            )
            // Same cut-offs as the pill above, so the three pills always agree on one tier.
            Text(
                text = if ((detailJob.value?.jyJkScore ?: 0.0) >= 70.0) {
                    "毕业生起薪显著高于全国同届平均水平岗位需求持续旺盛目覆盖多类型企业"
                } else if ((detailJob.value?.jyJkScore ?: 0.0) >= 40.0) {
                    "岗位需求总体稳定但存在局部竞争"
                } else if ((detailJob.value?.jyJkScore ?: 0.0) >= 10.0) {
                    "岗位需求呈现区域性收缩趋势"
                } else {
                    "岗位饱和，需求稀缺且地域分布不均衡"
                },
                modifier = Modifier.padding(start = 5.dp),
                fontSize = 13.sp
            )
        }
        Row(
            modifier = Modifier
                .padding(top = 10.dp)
                .border(0.5.dp, Color(0xFFDBDBDB), CircleShape)
                .padding(horizontal = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/chaZhuanYe/图标-专业分析-3D.png")
                    .build(),
                contentDescription = "返回",
                modifier = Modifier.width(18.dp)
            )
            // Below 10, this third pill has empty text, which leaves only the icon inside its
            // bordered outline.
            Text(
                text = if ((detailJob.value?.jyJkScore ?: 0.0) >= 70.0) {
                    "就业地域分布广泛，选择自由度大"
                } else if ((detailJob.value?.jyJkScore ?: 0.0) >= 40.0) {
                    "就业机会集中在经济活跃区域，低线城市选择相对有限"
                } else if ((detailJob.value?.jyJkScore ?: 0.0) >= 10.0) {
                    "就业机会高度依赖特定城市，跨地域适配性较弱"
                } else {
                    ""
                },
                modifier = Modifier.padding(start = 5.dp),
                fontSize = 13.sp
            )
        }
        Row(
            modifier = Modifier.padding(top = 40.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Section heading. The help icon next to it has no click handler, so it is only
            // decorative.
            Text(
                text = "薪酬竞争力指标",
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold
            )
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/match/图标-帮助.png")
                    .build(),
                contentDescription = "返回",
                modifier = Modifier.size(16.dp).padding(start = 5.dp)
            )
        }
        // Description and small gauge share the row. The text takes the weighted width, and the
        // gauge keeps its own size at the end.
        Row(
            modifier = Modifier.padding(top = 20.dp).fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "衡量专业对应岗位的薪酬水平在行业或地区内的相对位置，增长潜力以及竞争力",
                modifier = Modifier.weight(0.6f),
                fontSize = 13.sp)
            // The 50 passed here and in the two similar calls differs from the 100 passed to
            // ScoreRingGauge above for jyJkScore.
            SmallScoreRingGauge(
                zuiJin(detailJob.value?.xzjzScore ?: 0.0),
                50,
                detailJob.value?.xzjzScore ?: 0.0
            )
        }
        // One column per sub-metric, with `i` selecting the field. The number uses `toString()` on
        // a nullable Double, so it shows "null" before loading. The bar uses `?: 0.0` instead, so
        // `fangKuai` draws nothing in that case.
        Row(modifier = Modifier.padding(top = 20.dp)) {
            for (i in 0 until 3) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = when (i) {
                            0 -> detailJob.value?.specialDetail?.xzjzSp.toString()
                            1 -> detailJob.value?.specialDetail?.xzjzQl.toString()
                            else -> detailJob.value?.specialDetail?.xzjzYj.toString()
                        },
                        fontSize = 17.sp
                    )
                    Text(
                        text = when (i) {
                            0 -> "薪资水平指数"
                            1 -> "增长潜力系数"
                            else -> "溢价稳定性"
                        },
                        modifier = Modifier.padding(top = 5.dp),
                        color = Color(0xFF666666),
                        fontSize = 12.sp
                    )
                    // `fangKuai` divides by 100, so these values are drawn as if on a 0–100 scale.
                    // Larger values draw more than 19 cells.
                    fangKuai(
                        when (i) {
                            0 -> detailJob.value?.specialDetail?.xzjzSp ?: 0.0
                            1 -> detailJob.value?.specialDetail?.xzjzQl ?: 0.0
                            else -> detailJob.value?.specialDetail?.xzjzYj ?: 0.0
                        }
                    )
                }
            }
        }
        Row(
            modifier = Modifier.padding(top = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "岗位可持续性指标",
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold
            )
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/match/图标-帮助.png")
                    .build(),
                contentDescription = "返回",
                modifier = Modifier.size(16.dp).padding(start = 5.dp)
            )
        }
        // Fixed 50dp height keeps this description row the same height whether the text takes one
        // line or two.
        Row(
            modifier = Modifier.padding(top = 20.dp).height(50.dp).fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "评估专业就业长期需求稳定性及抗替代风险能力",
                modifier = Modifier.weight(0.5f),
                fontSize = 13.sp
            )
            SmallScoreRingGauge(
                zuiJin(detailJob.value?.kcxxScore ?: 0.0),
                50,
                detailJob.value?.kcxxScore ?: 0.0
            )
        }
        // Same three-column pattern for the sustainability group. The fourth sub-metric, `kcxxTd`,
        // gets its own row below.
        Row(modifier = Modifier.padding(top = 20.dp)) {
            for (i in 0 until 3) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = when (i) {
                            0 -> detailJob.value?.specialDetail?.kcxxWd.toString()
                            1 -> detailJob.value?.specialDetail?.kcxxXl.toString()
                            else -> detailJob.value?.specialDetail?.kcxxJh.toString()
                        },
                        fontSize = 17.sp
                    )
                    Text(
                        text = when (i) {
                            0 -> "需求稳定性"
                            1 -> "学历要求指数"
                            else -> "就业均衡度"
                        },
                        modifier = Modifier.padding(top = 5.dp),
                        color = Color(0xFF666666),
                        fontSize = 12.sp
                    )
                    fangKuai(
                        when (i) {
                            0 -> detailJob.value?.specialDetail?.kcxxWd ?: 0.0
                            1 -> detailJob.value?.specialDetail?.kcxxXl ?: 0.0
                            else -> detailJob.value?.specialDetail?.kcxxJh ?: 0.0
                        }
                    )
                }
            }
        }
        // With only one weighted column in the row, this single metric takes the full width. Its
        // bar still uses the fixed 3dp cells, so it is no wider than the bars above.
        Row(modifier = Modifier.padding(top = 20.dp)) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = detailJob.value?.specialDetail?.kcxxTd.toString(),
                    fontSize = 17.sp
                )
                Text(
                    text = "不可替代指数",
                    modifier = Modifier.padding(top = 5.dp),
                    color = Color(0xFF666666),
                    fontSize = 12.sp
                )
                fangKuai(detailJob.value?.specialDetail?.kcxxTd ?: 0.0)
            }
        }
        // Heading for the regional balance group, matching the other two sections.
        Row(
            modifier = Modifier.padding(top = 40.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "区域平衡性指标",
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold
            )
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/match/图标-帮助.png")
                    .build(),
                contentDescription = "返回",
                modifier = Modifier.size(16.dp).padding(start = 5.dp)
            )
        }
        Row(
            modifier = Modifier.padding(top = 20.dp).height(50.dp).fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "反映专业对应岗位的地域分布广度及跨区域适配性",
                modifier = Modifier.weight(0.5f),
                fontSize = 13.sp
            )
            // Small gauge for `qyphScore`, built the same way as the other two groups with 50 as
            // the middle argument.
            SmallScoreRingGauge(
                zuiJin(detailJob.value?.qyphScore ?: 0.0),
                50,
                detailJob.value?.qyphScore ?: 0.0
            )
        }
        // Only two sub-metrics exist here. The third column gets empty text and 0.0, so `fangKuai`
        // draws nothing, and the first two columns keep the same third-width layout as the rows
        // above.
        Row(modifier = Modifier.padding(top = 20.dp)) {
            for (i in 0 until 3) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = when (i) {
                            0 -> detailJob.value?.specialDetail?.qyphFb.toString()
                            1 -> detailJob.value?.specialDetail?.qyphJj.toString()
                            else -> ""
                        },
                        fontSize = 17.sp
                    )
                    Text(
                        text = when (i) {
                            0 -> "需求分布均衡度"
                            1 -> "薪资聚集系数"
                            else -> ""
                        },
                        modifier = Modifier.padding(top = 5.dp),
                        color = Color(0xFF666666),
                        fontSize = 12.sp
                    )
                    fangKuai(
                        when (i) {
                            0 -> detailJob.value?.specialDetail?.qyphFb ?: 0.0
                            1 -> detailJob.value?.specialDetail?.qyphJj ?: 0.0
                            else -> 0.0
                        }
                    )
                }
            }
        }
        }
    }
    }

}
