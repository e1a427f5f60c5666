/*
 * Builds a scrolling statistics screen from one network response. GaoKao fetches the response once
 * through ZaXiangManager.getZhiShuGaoKao and shows a spinner until the call finishes. It then lays
 * out, in order: a national summary sentence with a chart, one admission table per subject
 * (ZhaoLuShuJu), a provincial summary sentence with a chart, and a ranked table of regions (GSGK).
 * The sections share the remembered ZSGK_Data state. Each section takes its list from the first
 * entry of the `province` array whose matching list field is non-null.
 */
package cn.seltalio.gaokao.ZhiShu

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.charts.MPAndroidGaoKaoChart
import cn.seltalio.gaokao.network.managers.ZaXiangManager
import cn.seltalio.gaokao.network.models.ProvinceRateData
import cn.seltalio.gaokao.network.models.SubjectItem1
import cn.seltalio.gaokao.network.models.ZhiShuGaoKao_response
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.launch

/**
 * Draws a four-column ranking table: rank badge, region name, count and rate. A null list yields
 * no data rows, but the header row is still drawn.
 */
@Composable
fun GSGK(list: List<ProvinceRateData>?) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header cells and every data cell use `weight(1f, true)` on full-width rows with the
        // same horizontal padding, so the header labels line up with the data columns beneath
        // them.
        Row(
            Modifier
                .fillMaxWidth()
                .height(40.dp)
                .padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            for (e in 0 until 4) {
                val txt = when (e) {
                    0 -> "排名"
                    1 -> "省市"
                    2 -> "人数 (万人)"
                    3 -> "占比"
                    else -> ""
                }
                Text(
                    txt, Modifier.weight(1f, true),
                    fontSize = 12.sp,
                    textAlign = when (e) {
                        // The alignment of the rank and rate headers matches their data cells: the
                        // rank badge is start-aligned and the rate text is end-aligned.
                        0 -> TextAlign.Start
                        3 -> TextAlign.End
                        else -> TextAlign.Center
                    }
                )
            }
        }

        // Rows alternate background by index: index 0 is light gray, index 1 white, index 2 gray,
        // and so on.
        for (e in 0 until (list?.size ?: 0)) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .background(
                        if (e % 2 == 0) {
                            Color(0xFFFAFAFA)
                        } else {
                            Color.White
                        }
                    )
                    .padding(horizontal = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                for (ee in 0 until 4) {
                    if (ee == 0) {
                        // Only the first three rows get their own badge file; every later row
                        // shares the fourth badge. For example, e = 5 loads "序号-4" and draws "6"
                        // on top of it.
                        val mipmapId = when (e) {
                            0 -> "序号-1"
                            1 -> "序号-2"
                            2 -> "序号-3"
                            else -> "序号-4"
                        }

                        val loc = LocalContext.current

                        val request = ImageRequest.Builder(loc)
                            .data("file:///android_asset/gaokaozhishu/${mipmapId}.png")
                            .build()

                        Box(Modifier.weight(1f, true)) {
                            // For the first three rows, the rank comes only from the badge image,
                            // so no number is drawn.
                            if (e >= 3) {
                                // From the fourth rank on, the number is drawn over the badge image
                                Box(Modifier.align(Alignment.CenterStart)) {
                                    AsyncImage(
                                        model = request,
                                        contentDescription = "右",
                                        modifier = Modifier
                                            .align(Alignment.Center)
                                            .size(20.dp)
                                    )
                                    Text(
                                        (e + 1).toString(),
                                        color = Color(0xFF999999),
                                        fontWeight = FontWeight.Bold,
                                        fontSize = 14.sp,
                                        modifier = Modifier.align(Alignment.Center)
                                    )
                                }
                            } else {
                                AsyncImage(
                                    model = request,
                                    contentDescription = "右",
                                    modifier = Modifier
                                        .align(Alignment.CenterStart)
                                        .size(20.dp)
                                )
                            }
                        }
                    } else {
                        // Column 0 is handled above, so this branch serves columns 1 to 3, each
                        // reading the same entry by row index.
                        val hx = list?.get(e)
                        when (ee) {
                            1 -> {
                                Text(
                                    "${hx?.provinceName}",
                                    fontSize = 12.sp,
                                    modifier = Modifier.weight(1f, true),
                                    textAlign = TextAlign.Center
                                )
                            }

                            2 -> {
                                Text(
                                    "${hx?.num}",
                                    fontSize = 12.sp,
                                    modifier = Modifier.weight(1f, true),
                                    textAlign = TextAlign.Center
                                )
                            }

                            else -> {
                                // The `else` branch covers column 3, the rate, which is
                                // right-aligned like its header.
                                Text(
                                    "${hx?.rate}",
                                    fontSize = 12.sp,
                                    modifier = Modifier.weight(1f, true),
                                    textAlign = TextAlign.End
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Owns the screen's loading flag and response state. All sections below read them only after
 * loading ends.
 */
@Composable
fun GaoKao(token: String?) {
    // This scope belongs to the composition, so the launched load is cancelled if GaoKao leaves
    // the screen.
    val thiz = rememberCoroutineScope()
    // Loading starts as true so the spinner shows on the first frame, before the effect has run.
    var isLoading by remember { mutableStateOf(true) }
    var ZSGK_Data by remember { mutableStateOf<ZhiShuGaoKao_response?>(null) }
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()

    LaunchedEffect(Unit) {
        // The load runs once per composition entry because the effect key is Unit. If the response
        // carries no result, the page shows without data instead of the spinner.
        thiz.launch {
            isLoading = true
            // A null token is sent as an empty string rather than skipping the request.
            ZaXiangManager.getZhiShuGaoKao(
                token ?: ""
            ).result?.let {
                // A null result does not clear the state, so any data already held stays on
                // screen.
                ZSGK_Data = it
            }
            isLoading = false
        }
    }

    // The spinner replaces the whole page while loading, centered in the full available area.
    if (isLoading) {
        Box(Modifier.fillMaxSize()) {
            CircularProgressIndicator(
                Modifier
                    .align(Alignment.Center)
                    .size(24.dp),
                color = Color(0xFFFF3830)
            )
        }
    } else {
        // Keyed on ZSGK_Data, so the search reruns only when a new response is stored. It picks
        // the first province entry that carries the national list.
        val AllProvinceData = remember(ZSGK_Data) {
            ZSGK_Data?.province?.find { e ->
                e.allProvinceList != null
            }
        }
        Column(
            Modifier
                .fillMaxWidth()
                .padding(bottom = 0.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                "历年全国高考人数",
                fontWeight = FontWeight.Bold,
                fontSize = 17.sp,
                modifier = Modifier.padding(start = 20.dp)
            )
            val tip = AllProvinceData

            Row(
                Modifier.padding(start = 20.dp, end = 20.dp, top = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The three styles mark roles in the sentence: gray for connecting words, red bold
                // for the two change values, black bold for year, region and count.
                val grayLv = SpanStyle(
                    color = Color(0xFF666666),
                    fontSize = 14.sp,
                )
                val yeslv = SpanStyle(
                    color = Color(0xFFFF3830),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                )

                val blackLv = SpanStyle(
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                )
                // Fallbacks keep the sentence whole when no matching entry exists: a fixed year
                // stands in for the year, and "——" stands in for the count and the change values.
                Text(buildAnnotatedString {
                    withStyle(blackLv) {
                        append("${tip?.year ?: 2025}年")
                    }
                    withStyle(blackLv) {
                        append("全国")
                    }
                    withStyle(grayLv) {
                        append("预估")
                    }
                    withStyle(blackLv) {
                        append(tip?.num ?: "——")
                    }
                    withStyle(grayLv) {
                        append("参加高考，同比去年")
                    }
                    withStyle(yeslv) {
                        append(tip?.peopleType ?: "——")
                    }
                    withStyle(grayLv) {
                        append("，")
                    }
                    withStyle(yeslv) {
                        append(tip?.zfType ?: "——")
                    }
                    withStyle(grayLv) {
                        append("。")
                    }
                })
            }

            // The chart gets the nullable list directly, so a missing entry passes null into
            // MPAndroidGaoKaoChart.
            MPAndroidGaoKaoChart(
                list = AllProvinceData?.allProvinceList,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
            )

            // A 10 dp light-gray divider serves as the gap between sections instead of spacing.
            HorizontalDivider(thickness = 10.dp, color = Color(0xFFF5F5F5))

            // The heading year comes from the first record of the first subject. A null anywhere
            // along that chain makes dataYear null.
            val dataYear = ZSGK_Data?.subject?.firstOrNull()?.list?.firstOrNull()?.year

            Text(
                "${dataYear}年${ZSGK_Data?.provinceName}省招录数据",
                fontWeight = FontWeight.Bold,
                fontSize = 17.sp,
                modifier = Modifier.padding(start = 20.dp, top = 20.dp)
            )

            // One admission block per subject, in response order. Each block adds its rows
            // straight into this Column.
            ZSGK_Data?.subject?.forEach {
                ZhaoLuShuJu(it)
            }

            HorizontalDivider(thickness = 10.dp, color = Color(0xFFF5F5F5))

            Text(
                "历年${ZSGK_Data?.provinceName}高考人数",
                fontWeight = FontWeight.Bold,
                fontSize = 17.sp,
                modifier = Modifier.padding(start = 20.dp, top = 20.dp)
            )

            // Same lookup as the national section, but it selects the entry whose provinceList is
            // present.
            val al = remember(ZSGK_Data) {
                ZSGK_Data?.province?.find { e ->

                    e.provinceList != null

                }
            }

            Row(
                Modifier.padding(start = 20.dp, end = 20.dp, top = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                val grayLv = SpanStyle(
                    color = Color(0xFF666666),
                    fontSize = 14.sp,
                )
                val yeslv = SpanStyle(
                    color = Color(0xFFFF3830),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                )

                val blackLv = SpanStyle(
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                )
                // Unlike the national sentence, this one has no fallback for the year and uses the
                // province name in place of "全国".
                Text(buildAnnotatedString {
                    withStyle(blackLv) {
                        append("${al?.year}")
                    }
                    withStyle(blackLv) {
                        append("${ZSGK_Data?.provinceName}")
                    }
                    withStyle(grayLv) {
                        append("预估")
                    }
                    withStyle(blackLv) {
                        append(al?.num ?: "——")
                    }
                    withStyle(grayLv) {
                        append("参加高考，同比去年")
                    }
                    withStyle(yeslv) {
                        append(al?.peopleType ?: "——")
                    }
                    withStyle(grayLv) {
                        append("，")
                    }
                    withStyle(yeslv) {
                        append(al?.zfType ?: "——")
                    }
                    withStyle(grayLv) {
                        append("。")
                    }
                })
            }

            // Charts the provincial yearly list from the entry found above, at the same size as
            // the national chart.
            MPAndroidGaoKaoChart(
                list = al?.provinceList,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
            )

            Text(
                "${ZSGK_Data?.allProvinceYear}各省各市高考人数分布",
                fontWeight = FontWeight.Bold,
                fontSize = 17.sp,
                modifier = Modifier.padding(start = 20.dp, top = 20.dp)
            )

            // Only the rate list of the matching entry is kept. When no entry has one, cc is null
            // and GSGK draws just its header.
            val cc = remember(ZSGK_Data) {
                ZSGK_Data?.province?.find { e ->

                    e.allProvinceRateList != null

                }
            }?.allProvinceRateList

            GSGK(list = cc)

            Text(
                "以上基础数据来自官方公布或权威媒体平台，统计结果仅供参考",
                fontSize = 12.sp,
                color = Color(0xFF999999),
                modifier = Modifier.padding(20.dp)
            )
        }
    }

}

/**
 * The lint suppression covers `String.format` without an explicit Locale. The rate's decimal
 * separator therefore follows the device locale, for example a comma in some European locales.
 */
@SuppressLint("DefaultLocale")
@Composable
fun ZhaoLuShuJu(data: SubjectItem1) {
    // Emits a title, a header row and the data rows with no wrapping container, so it relies on
    // the caller's Column to stack them vertically.
    Text(
        "${data.name}",
        fontWeight = FontWeight.Bold,
        fontSize = 17.sp,
        modifier = Modifier.padding(start = 20.dp, top = 20.dp)
    )

    Row(
        Modifier
            .fillMaxWidth()
            .height(36.dp)
            .background(Color(0xFFFAFAFA)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Five equal-weight header cells, matching the five cells built for each data row below.
        for (e in 0 until 5) {
            val txt = when (e) {
                0 -> "年份"
                1 -> "计划人数"
                2 -> "累计人数"
                3 -> "差额"
                4 -> "划线率"
                else -> ""
            }
            Text(
                txt, Modifier.weight(1f, true),
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )
        }
    }

    // One row per record, in list order. An empty list leaves only the title and header.
    for (e in 0 until data.list.size) {
        Row(
            Modifier
                .fillMaxWidth()
                .height(40.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val hx = data.list[e]
            for (ee in 0 until 5) {
                // The rate is totalNum as a percentage of num, computed in Double. For example,
                // num = 2000 and totalNum = 1850 give 92.5. When num is zero, the division gives
                // Infinity, or NaN if totalNum is also zero, and that is what gets formatted. The
                // value is recomputed for every cell but used only in column 4.
                val per = (hx.totalNum.toDouble() / hx.num) * 100

                val txt = when (ee) {
                    0 -> hx.year.toString()
                    1 -> hx.num.toString()
                    2 -> hx.totalNum.toString()
                    // The difference is totalNum minus num, so it is negative when totalNum is the
                    // smaller value. With the numbers above it is -150.
                    3 -> (hx.totalNum - hx.num).toString()
                    // Formats to two decimals and appends a percent sign: 92.5 becomes "92.50%".
                    4 -> String.format("%.2f", per) + "%"
                    else -> ""
                }

                Text(
                    txt,
                    fontSize = 12.sp,
                    modifier = Modifier.weight(1f, true),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
