/*
 * Renders a bottom-sheet analysis of the careers linked to a major. It first groups the passed
 * careers by grade into tag chips. It then shows per-job details, a per-city monthly salary table,
 * score cards and a six-axis radar chart, all read from the view model's UI state. The dialog
 * starts the view model via init, reads uiState on every recomposition, and sends tab and city
 * taps back through selectJob and selectCity. The private composables below are pure renderers:
 * they take plain values and callbacks and keep no state of their own beyond scroll positions and
 * interaction sources.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.network.models.CityStatItem
import cn.seltalio.gaokao.network.models.careers
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.CareerAnalysisViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlin.math.cos
import kotlin.math.sin

/**
 * Turns a nullable integer salary into its decimal text, or "--" when absent, so table cells never
 * show "null".
 */
private fun formatSalary(value: Int?): String {
    return value?.toString() ?: "--"
}

/**
 * Rounds a nullable salary to a whole number using the default locale, e.g. 8432.6 becomes "8433";
 * null becomes "--".
 */
private fun formatSalary(value: Double?): String {
    return value?.let { String.format("%.0f", it) } ?: "--"
}

/**
 * Renders a fraction as a signed whole percentage: 0.053 gives "+5%", -0.021 gives "-2%", null
 * gives "--".
 */
private fun formatPercent(value: Double?): String {
    if (value == null) return "--"
    // toInt truncates toward zero, so -0.004 becomes 0 and is shown as "+0%" because zero takes
    // the plus branch.
    val pct = (value * 100).toInt()
    return if (pct >= 0) "+$pct%" else "$pct%"
}

/**
 * Top-level dialog: the header and divider stay fixed, and everything below them sits in one
 * vertical scroll. The grade section always comes from careersList, while the job, salary and
 * score sections only appear once the view model's state has job names.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CareerAnalysisDialog(
    careersList: List<careers>,
    viewModel: CareerAnalysisViewModel,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    // Collecting the flow as state means any change from init, selectJob or selectCity recomposes
    // the whole sheet, including the getCurrentCityStats call further down.
    val uiState by viewModel.uiState.collectAsState()

    // Runs init on first composition and again whenever careersList changes by equality, not on
    // every recomposition.
    LaunchedEffect(careersList) {
        viewModel.init(careersList)
    }

    // Cached per careersList so regrouping only happens when the input list changes.
    val grouped = remember(careersList) {
        // Fixed grade order; the LinkedHashMap keeps it, so sections always render in this order
        // regardless of the order of careersList.
        val list = listOf("核心对口", "高相关", "中相关", "弱相关")
        val map = LinkedHashMap<String, List<careers>>()
        for (it in list) {
            val filtered = careersList.filter { c -> c.grade == it }
            // Grades with no matching careers get no section, and careers whose grade is not one
            // of these four labels are dropped from this view entirely.
            if (filtered.isNotEmpty()) map[it] = filtered
        }
        map
    }

    CustomBottomSheet(onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp, bottom = 32.dp)
                .padding(horizontal = 16.dp)
        ) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "就业分析",
                    color = Color(0xFF333333),
                    fontWeight = FontWeight.Bold,
                    fontSize = 18.sp
                )
                Spacer(modifier = Modifier.weight(1f))
                // The close icon is loaded from app assets; indication = null removes the ripple,
                // so a tap gives no visual feedback before onDismiss runs.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data("file:///android_asset/MoNiTianBao/图标-关闭-24-线-灰.png")
                        .build(),
                    contentDescription = "关闭",
                    modifier = Modifier
                        .size(24.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onDismiss
                        ),
                    contentScale = ContentScale.Fit
                )
            }

            Spacer(modifier = Modifier.height(16.dp))
            HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFF0F0F0))
            Spacer(modifier = Modifier.height(16.dp))

            // Only this inner column scrolls, so the title row and close button remain visible
            // while long content moves.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
            ) {
                Text(
                    "匹配度及去向占比",
                    fontSize = 17.sp,
                    color = Color(0xFF333333),
                    fontWeight = FontWeight.SemiBold
                )
                Text(
                    "就读该专业的毕业生，毕业后主要就业的职业",
                    color = Color(0xFF999999),
                    fontSize = 12.sp,
                    modifier = Modifier.padding(top = 4.dp)
                )
                Spacer(modifier = Modifier.height(12.dp))

                // One section per non-empty grade: a header with the count of careers, then a
                // wrapping row of tags.
                grouped.forEach { (grade, items) ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            grade,
                            fontSize = 15.sp,
                            color = Color(0xFF333333),
                            fontWeight = FontWeight.Medium
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        Text("共${items.size}个职业", color = Color(0xFF999999), fontSize = 12.sp)
                    }
                    Spacer(modifier = Modifier.height(10.dp))
                    FlowRow(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        items.forEach { item ->
                            // Tag: name on the left, optional rate on a tinted right half
                            Row(
                                modifier = Modifier
                                    .background(Color.White, RoundedCornerShape(8.dp))
                                    .border(0.5.dp, Color(0xFFDBDBDB), RoundedCornerShape(8.dp)),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The left half repeats the white background with only its left
                                // corners rounded, so it matches the outer border's corners when
                                // the rate half is present.
                                Box(
                                    modifier = Modifier
                                        .background(
                                            Color.White,
                                            RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp)
                                        )
                                        .padding(horizontal = 10.dp, vertical = 6.dp)
                                ) {
                                    // A null name renders as an empty tag rather than failing.
                                    Text(item.name ?: "", fontSize = 13.sp)
                                }
                                val rate = item.rate
                                // The tinted right half is omitted for null or empty rates,
                                // leaving a single-part tag whose right edge is the outer border.
                                if (!rate.isNullOrEmpty()) {
                                    Box(
                                        modifier = Modifier
                                            .background(
                                                Color(0xFFFAFAFA),
                                                RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp)
                                            )
                                            .padding(horizontal = 10.dp, vertical = 6.dp)
                                    ) {
                                        Text(item.rate, fontSize = 13.sp, color = Color(0xFF666666))
                                    }
                                }
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                }

                // The whole job analysis block, including the score header, depends on the view
                // model having produced job names.
                if (uiState.jobNames.isNotEmpty()) {
                    Text(
                        "职业分析",
                        fontSize = 17.sp,
                        color = Color(0xFF333333),
                        fontWeight = FontWeight.SemiBold
                    )
                    Spacer(modifier = Modifier.height(12.dp))

                    // Tab selection is by index; the view model decides what selectJob loads, and
                    // the new state flows back through uiState.
                    JobTabRow(
                        titles = uiState.jobNames,
                        selectedIndex = uiState.selectedJobIndex,
                        onSelect = { viewModel.selectJob(it) }
                    )

                    HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFF0F0F0))

                    // While jobDetail is null the tabs still show, but the name, salary and city
                    // table are skipped; the score section below is gated separately.
                    val detail = uiState.jobDetail
                    if (detail != null) {
                        val info = detail.careeInfo
                        Text(
                            info?.name ?: "",
                            modifier = Modifier.padding(top = 16.dp),
                            fontSize = 15.sp,
                            color = Color(0xFF333333),
                            fontWeight = FontWeight.Medium
                        )
                        val description = detail.description
                        // Description text is shown only when non-null and non-empty, so no gap is
                        // left for missing text.
                        if (description?.isNotEmpty() == true) {
                            Text(
                                detail.description,
                                modifier = Modifier.padding(top = 8.dp),
                                color = Color(0xFF999999),
                                fontSize = 12.sp
                            )
                        }

                        Spacer(modifier = Modifier.height(16.dp))
                        Row(verticalAlignment = Alignment.Bottom) {
                            // The template turns a missing average salary into "--" while the unit
                            // text beside it still shows.
                            Text(
                                "${detail.careeInfo?.salaryAvg ?: "--"}",
                                fontSize = 24.sp,
                                color = Color.Black,
                                fontWeight = FontWeight.Medium
                            )
                            Text(" 元/月", color = Color(0xFF666666), fontSize = 14.sp)
                        }
                        Spacer(modifier = Modifier.height(16.dp))

                        // City chips follow the iteration order of the cityStatistics map's keys;
                        // a null map or empty map hides both the chips and the table.
                        val cities = detail.cityStatistics?.keys?.toList() ?: emptyList()
                        if (cities.isNotEmpty()) {
                            CitySelectorRow(
                                cities = cities,
                                selectedCity = uiState.selectedCity,
                                onSelect = { viewModel.selectCity(it) }
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                            // Called during composition with no arguments, so the rows come from
                            // the view model's current state and are fetched again on each
                            // recomposition caused by uiState changes.
                            val stats = viewModel.getCurrentCityStats()
                            if (stats.isNotEmpty()) {
                                SalaryTable(stats)
                            }
                        }
                    }

                    Spacer(modifier = Modifier.height(20.dp))
                    Text(
                        "职业综合评分",
                        fontSize = 17.sp,
                        color = Color(0xFF333333),
                        fontWeight = FontWeight.SemiBold
                    )
                    // Score cards and radar render only when a comprehensive score exists,
                    // independent of whether jobDetail is loaded.
                    val score = uiState.comprehensiveScore
                    if (score != null) {
                        // A missing score shows as 0.0 with no highlighted stars, and a missing
                        // rank shows as "No.0".
                        val finalScore = score.score ?: 0.0
                        val rank = score.rank ?: 0
                        ComprehensiveScoreCards(
                            score = finalScore,
                            rank = rank,
                            industryName = detail?.careeInfo?.firstName ?: ""
                        )
                        // Each missing dimension becomes 0, which places that radar vertex at the
                        // chart's center.
                        RadarChartCard(
                            salaryLevel = score.salaryLevel ?: 0,
                            regionalBalance = score.regionalBalance ?: 0,
                            promotionGradient = score.promotionGradient ?: 0,
                            demandPopularity = score.demandPopularity ?: 0,
                            experienceValue = score.experienceValue ?: 0,
                            salaryGrowth = score.salaryGrowth ?: 0
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
        }
    }
}

/**
 * Horizontally scrolling row of city chips; a chip is highlighted when its name equals
 * selectedCity, so a selectedCity that matches no key highlights nothing.
 */
@Composable
private fun CitySelectorRow(
    cities: List<String>,
    selectedCity: String,
    onSelect: (String) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
    ) {
        cities.forEach { city ->
            val selected = city == selectedCity
            // The end padding comes before the clip and border, so it acts as outer spacing
            // between chips rather than space inside the outline.
            Box(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(
                        if (selected) Color(0xFFFFF7F7) else Color.White,
                        RoundedCornerShape(8.dp)
                    )
                    .border(
                        1.dp,
                        Color(if (selected) 0xFFFFC9C7 else 0xFFDBDBDB),
                        RoundedCornerShape(8.dp)
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onSelect(city) }
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    city,
                    color = Color(if (selected) 0xFFFF3830 else 0xFF666666),
                    fontSize = 12.sp
                )
            }
        }
    }
}

/**
 * Draws a hexagonal radar chart on a 240dp canvas and overlays a text label per axis. Axis i in
 * values pairs with labels[i], so both lists must keep the same order and length of six.
 */
@Composable
private fun RadarChartCard(
    salaryLevel: Int,
    regionalBalance: Int,
    promotionGradient: Int,
    demandPopularity: Int,
    experienceValue: Int,
    salaryGrowth: Int
) {
    val values = listOf(salaryLevel, regionalBalance, promotionGradient, demandPopularity, experienceValue, salaryGrowth)
    val labels = listOf("薪酬水平", "地域均衡", "晋升梯度", "需求热度", "经济价值", "薪酬增长")
    Box(
        modifier = Modifier.fillMaxWidth().height(250.dp),
        contentAlignment = Alignment.Center
    ) {
        Canvas(modifier = Modifier.size(240.dp)) {
            val centerX = size.width / 2
            val centerY = size.height / 2
            // 85% of half the smaller side, leaving room at the canvas edge for the stroke and
            // vertex dots.
            val radius = size.minDimension / 2 * 0.85f

            // Four concentric hexagons as the grid, first vertex pointing up
            for (level in 1..4) {
                // Levels 1..4 put the grid rings at 25%, 50%, 75% and 100% of the radius.
                val levelRadius = level * radius / 4
                val gridPath = Path()
                for (i in 0 until 6) {
                    // Axis i sits at 90° minus 60° per step, so i=0 points up, i=1 at 30° to the
                    // upper right, i=3 straight down: the axes run clockwise.
                    val angle = Math.toRadians(90.0 - i * 60.0)
                    val x = cos(angle).toFloat() * levelRadius + centerX
                    // Subtracting the sine flips the math y-axis to screen coordinates, where y
                    // grows downward.
                    val y = centerY - sin(angle).toFloat() * levelRadius
                    if (i == 0) gridPath.moveTo(x, y) else gridPath.lineTo(x, y)
                }
                gridPath.close()
                drawPath(gridPath, Color(0xFFEEEEEE), style = Stroke(width = 1f))
            }

            // Values are on a 0..100 scale
            val valuePath = Path()
            for (i in 0 until 6) {
                // A value of 50 lands at half the radius, on the second grid ring; 130 is clamped
                // to the rim and -10 to the center.
                val pointRadius = (values[i] / 100f).coerceIn(0f, 1f) * radius
                val angle = Math.toRadians(90.0 - i * 60.0)
                val x = cos(angle).toFloat() * pointRadius + centerX
                val y = centerY - pointRadius * sin(angle).toFloat()
                if (i == 0) valuePath.moveTo(x, y) else valuePath.lineTo(x, y)
            }
            valuePath.close()
            // The translucent fill is drawn before the solid outline so the outline stays on top.
            drawPath(valuePath, Color(0xFFFF3830).copy(alpha = 0.3f), style = Fill)
            drawPath(valuePath, Color(0xFFFF3830), style = Stroke(width = 2f))

            // Vertex dots use the same clamped positions as the polygon so each dot sits on a
            // corner.
            for (i in 0 until 6) {
                val pointRadius = (values[i] / 100f).coerceIn(0f, 1f) * radius
                val angle = Math.toRadians(90.0 - i * 60.0)
                val x = cos(angle).toFloat() * pointRadius + centerX
                val y = centerY - pointRadius * sin(angle).toFloat()
                drawCircle(Color(0xFFFF3830), radius = 3f, center = Offset(x, y))
            }
        }

        // Label distance of 112.5dp from the box center, measured in dp rather than canvas pixels.
        // E.g. label 1 is offset by about (97.4dp, -56.25dp).
        val labelRadius = 75 * 1.5f
        (0 until 6).forEach { index ->
            val angle = Math.toRadians(90.0 - index * 60.0)
            val offsetX = cos(angle).toFloat() * labelRadius
            val offsetY = -labelRadius * sin(angle).toFloat()
            // Each label box is centered on the 250dp box and then shifted by its offset, so the
            // label's center, not its corner, sits on the axis direction.
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .offset(offsetX.dp, offsetY.dp)
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Bottom
                    ) {
                        Text(
                            values[index].toString(),
                            color = Color(0xFFFF3830),
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Medium,
                            lineHeight = 14.sp
                        )
                        Text("/100", color = Color(0xFF999999), fontSize = 10.sp, lineHeight = 14.sp)
                    }
                    Text(
                        labels[index],
                        color = Color(0xFF666666),
                        fontSize = 10.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 14.sp
                    )
                }
            }
        }
    }
}

/**
 * Lays out the score, rank and industry cards, each 104dp wide, spread evenly across the width.
 */
@Composable
private fun ComprehensiveScoreCards(
    score: Double,
    rank: Int,
    industryName: String
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        ScoreCard(score)
        RankCard(rank)
        IndustryCard(industryName)
    }
}

/**
 * Shows the score as five stars plus its value to one decimal, framed by left and right decorative
 * assets.
 */
@Composable
private fun ScoreCard(score: Double) {
    val totalSteps = 5
    val scoreStep = 20
    // One highlighted star per full 20 points: 73.5 gives floor(3.675)=3 yellow stars, 100 gives
    // 5, and anything above 100 or below 0 is clamped to 5 or 0.
    val highlighted = kotlin.math.floor(score / scoreStep).toInt().coerceIn(0, totalSteps)
    // The grey stars fill the rest, so together the two counts always make five.
    val normal = (totalSteps - highlighted).coerceIn(0, totalSteps)

    Box(
        modifier = Modifier.width(104.dp).height(47.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/MoNiTianBao/图标-麦穗-左-彩.png")
                    .build(),
                contentDescription = null,
                modifier = Modifier.width(12.dp),
                contentScale = ContentScale.Fit
            )
            Spacer(modifier = Modifier.width(4.dp))
            Column(
                modifier = Modifier.widthIn(max = 60.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Five 12dp stars take exactly the 60dp max width set on the column above.
                Row(horizontalArrangement = Arrangement.Center) {
                    repeat(highlighted) {
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data("file:///android_asset/MoNiTianBao/图标-星-12-面-黄.png")
                                .build(),
                            contentDescription = null,
                            modifier = Modifier.size(12.dp),
                            contentScale = ContentScale.Fit
                        )
                    }
                    repeat(normal) {
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data("file:///android_asset/MoNiTianBao/图标-星-12-面-灰.png")
                                .build(),
                            contentDescription = null,
                            modifier = Modifier.size(12.dp),
                            contentScale = ContentScale.Fit
                        )
                    }
                }
                // Uses the default locale for the decimal separator, e.g. 73.46 shows as "73.5".
                Text(
                    String.format("%.1f", score),
                    modifier = Modifier.padding(top = 2.dp),
                    color = Color.Black,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            Spacer(modifier = Modifier.width(4.dp))
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/MoNiTianBao/图标-麦穗-右-彩.png")
                    .build(),
                contentDescription = null,
                modifier = Modifier.width(12.dp),
                contentScale = ContentScale.Fit
            )
        }
    }
}

/**
 * Same framed layout as the score card, with the rank number after a smaller "No." prefix aligned
 * to the bottom.
 */
@Composable
private fun RankCard(rank: Int) {
    Box(
        modifier = Modifier.width(104.dp).height(47.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/MoNiTianBao/图标-麦穗-左-彩.png")
                    .build(),
                contentDescription = null,
                modifier = Modifier.width(12.dp),
                contentScale = ContentScale.Fit
            )
            Spacer(modifier = Modifier.width(4.dp))
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text("职业排名", color = Color(0xFF999999), fontSize = 10.sp)
                Row(verticalAlignment = Alignment.Bottom) {
                    Text("No.", color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                    // The rank is printed as given, so the 0 default from the dialog shows as
                    // "No.0".
                    Text(rank.toString(), color = Color.Black, fontSize = 20.sp, fontWeight = FontWeight.Medium)
                }
            }
            Spacer(modifier = Modifier.width(4.dp))
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/MoNiTianBao/图标-麦穗-右-彩.png")
                    .build(),
                contentDescription = null,
                modifier = Modifier.width(12.dp),
                contentScale = ContentScale.Fit
            )
        }
    }
}

/**
 * Same framed layout, showing the industry name passed from the job detail, which may be empty.
 */
@Composable
private fun IndustryCard(industryName: String) {
    Box(
        modifier = Modifier.width(104.dp).height(47.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/MoNiTianBao/图标-麦穗-左-彩.png")
                    .build(),
                contentDescription = null,
                modifier = Modifier.width(12.dp),
                contentScale = ContentScale.Fit
            )
            Spacer(modifier = Modifier.width(4.dp))
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text("行业", color = Color(0xFF999999), fontSize = 10.sp)
                // Capped at 60dp and two lines so long names wrap once and then clip instead of
                // widening the 104dp card.
                Text(
                    industryName,
                    modifier = Modifier.widthIn(max = 60.dp),
                    color = Color.Black,
                    fontSize = 10.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 11.sp,
                    maxLines = 2
                )
            }
            Spacer(modifier = Modifier.width(4.dp))
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/MoNiTianBao/图标-麦穗-右-彩.png")
                    .build(),
                contentDescription = null,
                modifier = Modifier.width(12.dp),
                contentScale = ContentScale.Fit
            )
        }
    }
}

/**
 * Horizontally scrolling tab strip; selection is by position, so a selectedIndex outside 0 until
 * titles.size highlights no tab.
 */
@Composable
private fun JobTabRow(
    titles: List<String>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .horizontalScroll(rememberScrollState())
    ) {
        // Each tab reports its own index on tap, and the parent decides which index becomes
        // selected.
        titles.forEachIndexed { index, title ->
            val selected = index == selectedIndex
            Column(
                modifier = Modifier
                    .height(40.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onSelect(index) }
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    title,
                    color = if (selected) Color(0xFFFF3830) else Color(0xFF666666),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
                // Underline indicator, only visible on the selected tab
                Box(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .width(20.dp)
                        .height(2.dp)
                        .background(
                            if (selected) Color(0xFFFF3830) else Color.Transparent,
                            RoundedCornerShape(1.dp)
                        )
                )
            }
        }
    }
}

/**
 * Table of up to twelve months for the selected city: a header row of months, then median salary,
 * month-over-month change and industry average.
 */
@Composable
private fun SalaryTable(stats: List<CityStatItem>) {
    // Newest twelve months, shown oldest first
    val tableData = remember(stats) {
        // The sort key is year*100+month, so month 12 of year y (y*100+12) sorts before month 1 of
        // year y+1 ((y+1)*100+1); a null year or month counts as 0, so such rows sort as oldest.
        stats.sortedByDescending { (it.year ?: 0) * 100 + (it.month ?: 0) }.take(12).reversed()
    }
    // 60dp for the label column plus 40dp per month: twelve months give 540dp, which overflows
    // narrow screens and so is scrolled horizontally.
    val tableWidth = tableData.size * 40 + 60

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(0.5.dp, Color(0xFFF0F0F0), RoundedCornerShape(4.dp))
    ) {
        // The fixed width is applied after horizontalScroll, so the inner content keeps its full
        // width and scrolls within the bordered outer column.
        Column(
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
                .width(tableWidth.dp)
        ) {
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(
                    "月份",
                    modifier = Modifier.width(60.dp).padding(vertical = 8.dp).padding(start = 8.dp),
                    color = Color(0xFF999999),
                    fontSize = 10.sp
                )
                // A null month renders as the bare suffix, keeping the column aligned with the
                // data rows.
                tableData.forEach {
                    Text(
                        "${it.month ?: ""}月",
                        modifier = Modifier.width(40.dp).padding(vertical = 8.dp),
                        color = Color(0xFF999999),
                        fontSize = 10.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
            HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFF0F0F0))
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(
                    "月薪中位数",
                    modifier = Modifier.width(60.dp).padding(vertical = 8.dp).padding(start = 8.dp),
                    color = Color(0xFF999999),
                    fontSize = 10.sp
                )
                // Every data row iterates the same tableData list, so column i in each row belongs
                // to the same month.
                tableData.forEach {
                    Text(
                        formatSalary(it.salaryMedian),
                        modifier = Modifier.width(40.dp).padding(vertical = 8.dp),
                        color = Color.Black,
                        fontSize = 10.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
            HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFF0F0F0))
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(
                    "环比上月",
                    modifier = Modifier.width(60.dp).padding(vertical = 8.dp).padding(start = 8.dp),
                    color = Color(0xFF999999),
                    fontSize = 10.sp
                )
                // Growth values are fractions formatted by formatPercent, e.g. 0.12 shows as
                // "+12%".
                tableData.forEach {
                    Text(
                        formatPercent(it.momGrowth),
                        modifier = Modifier.width(40.dp).padding(vertical = 8.dp),
                        color = Color(0xFF999999),
                        fontSize = 10.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
            HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFF0F0F0))
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(
                    "行业均值",
                    modifier = Modifier.width(60.dp).padding(vertical = 8.dp).padding(start = 8.dp),
                    color = Color(0xFF999999),
                    fontSize = 10.sp
                )
                // Shown with the Double overload of formatSalary, so the average is rounded to a
                // whole number.
                tableData.forEach {
                    Text(
                        formatSalary(it.avgSalary),
                        modifier = Modifier.width(40.dp).padding(vertical = 8.dp),
                        color = Color(0xFF999999),
                        fontSize = 10.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
