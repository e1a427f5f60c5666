/*
 * Renders a report section with a numbered header, an overview card and four text entries, each
 * drawn from a field of ReportInterpretationData. In the card, a row of tab buttons switches
 * between a donut chart of volunteer counts and a bar chart of per-region counts. The selected tab
 * is the only local state, and it lives in OverviewCardWithTabs. Both charts are MPAndroidChart
 * views hosted through AndroidView: the factory builds and styles each view, and the update block
 * loads data and redraws it.
 */
package cn.seltalio.gaokao.AI.widget.AIReportDetail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * The index parameter sets only the header number and defaults to 6.
 */
@Composable
fun ReportInterpretationSection(
    data: ReportInterpretationData,
    index: Int = 6
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        // 标题行
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The format pads to two digits, so an index of 6 shows "06" and 12 stays "12".
            Text(
                text = String.format("%02d", index),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0xFFFF6B35)
            )
            // The dot is a separate Text with the same size, weight and color, so it reads as part
            // of the number.
            Text(
                text = ".",
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0xFFFF6B35)
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = "志愿表解读",
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                color = Color.Black
            )

        }

        Spacer(modifier = Modifier.height(20.dp))

        // 总览卡片（含标签按钮+图表）
        OverviewCardWithTabs(data = data)

        Spacer(modifier = Modifier.height(16.dp))

        // 解读条目
        InterpretationItem(
            iconUrl = "file:///android_asset/AI/图标-整体解读-24.png",
            title = "整体解读",
            content = data.overallAnalysis
        )

        Spacer(modifier = Modifier.height(16.dp))

        InterpretationItem(
            iconUrl = "file:///android_asset/AI/图标-院校情况-24.png",
            title = "院校情况",
            content = data.schoolAnalysis
        )

        Spacer(modifier = Modifier.height(16.dp))

        InterpretationItem(
            iconUrl = "file:///android_asset/AI/图标-地域情况-24.png",
            title = "地域情况",
            content = data.regionAnalysis
        )

        Spacer(modifier = Modifier.height(16.dp))

        InterpretationItem(
            iconUrl = "file:///android_asset/AI/图标-专业情况-24.png",
            title = "专业情况",
            content = data.majorAnalysis
        )
    }
}

/** 总览卡片 — 标签按钮切换下方图表 */
@Composable
private fun OverviewCardWithTabs(data: ReportInterpretationData) {
    // Here remember keeps the tab across recompositions but not after this card leaves
    // composition, so the card reopens on VOLUNTEER_COUNT.
    var selectedTab by remember { mutableStateOf(OverviewTab.VOLUNTEER_COUNT) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        // 按钮行
        Row {
            // Entries are iterated in declaration order. The index > 0 check puts a 12dp gap only
            // between buttons, so n tabs get n-1 gaps.
            OverviewTab.entries.forEachIndexed { index, tab ->
                if (index > 0) Spacer(modifier = Modifier.width(12.dp))
                // Modifier order matters: background and border come before padding, so the
                // padding sits inside the outline. Because clickable also precedes padding, the
                // whole padded box is tappable. With indication = null there is no ripple; only
                // the colors change.
                Box(
                    modifier = Modifier
                        .background(
                            if (selectedTab == tab) Color(0xFFFFF7F7) else Color.Transparent,
                            // 背景色（选中/未选中）
                            RoundedCornerShape(4.dp)
                        )
                        .border(
                            0.5.dp,
                            Color(if (selectedTab == tab) 0xFFFFC9C7 else 0xFFDBDBDB),
                            RoundedCornerShape(4.dp) // 边框圆角（与背景圆角一致）
                        )
                        .clickable(
                            indication = null,
                            interactionSource = remember { MutableInteractionSource() }
                        ) { selectedTab = tab }
                        .padding(
                            horizontal = 16.dp,
                            vertical = 6.dp
                        )
                ) {
                    // The text, border and fill colors all switch on the same selectedTab
                    // comparison.
                    Text(
                        text = tab.title,
                        fontSize = 13.sp,
                        color = if (selectedTab == tab) Color(0xFFFF3830) else Color(0xFF666666)
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(20.dp))

        // 图表区域
        when (selectedTab) {
            // Each tab maps to one chart. Switching tabs drops the other chart's AndroidView from
            // composition, so its factory builds a fresh view when it is shown again.
            OverviewTab.VOLUNTEER_COUNT -> VolunteerCountPieChart(data.volunteerCounts)
            OverviewTab.REGION_DIST -> RegionDistributionBarChart(data.regionStats)
        }

    }
}

/** 单条解读（图标 + 标题 + 描述） */
@Composable
private fun InterpretationItem(
    iconUrl: String,
    title: String,
    content: String
) {
    Column {
        // 图标 + 标题行
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The image is fixed at 24dp whatever the source file's size.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(iconUrl).build(),
                contentDescription = "偏好设置",
                modifier = Modifier.size(24.dp))

            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = title,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                color = Color.Black
            )

        }

        // The description uses a 20sp line height so that wrapped lines of 13sp text keep even
        // spacing.
        Spacer(modifier = Modifier.height(8.dp))

        // 描述
        Text(
            text = content,
            fontSize = 13.sp,
            color = Color(0xFF333333),
            lineHeight = 20.sp
        )
    }
}

/** 志愿数量 — 环形饼状图 */
@Composable
private fun VolunteerCountPieChart(counts: VolunteerCounts) {
    val context = LocalContext.current
    val total = counts.risky + counts.stable + counts.safe

    // These are ARGB ints in the order risky, stable, safe. The same list feeds the pie slices and
    // the legend swatches by index, so the two stay matched.
    val colors = listOf(0xFFFF3830.toInt(), 0xFFB4D9FA.toInt(), 0xFFB0E8CC.toInt())

    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The factory builds and styles the chart. The update block replaces the whole PieData
        // after creation and again when it re-runs with new counts. Slices are proportional:
        // counts 5, 10 and 5 give 25%, 50% and 25% of the ring.
        AndroidView(
            factory = { context -> createVolunteerPieChart(context) },
            update = { pieChart ->
                val pieEntries = listOf(
                    PieEntry(counts.risky.toFloat(), "可冲击"),
                    PieEntry(counts.stable.toFloat(), "较稳妥"),
                    PieEntry(counts.safe.toFloat(), "可保底")
                )
                val dataSet = PieDataSet(pieEntries, "").apply {
                    // The this. prefix is needed because the local colors list shadows the data
                    // set's own colors property; the right side is the local list.
                    this.colors = colors
                    sliceSpace = 2f
                    selectionShift = 5f
                    // Values are hidden on the slices because the side legend already prints each
                    // count.
                    setDrawValues(false)
                }
                pieChart.data = PieData(dataSet)
                pieChart.legend.isEnabled = false
                pieChart.invalidate()
            },
            modifier = Modifier
                .weight(1f)
                .height(180.dp)
        )

        // With weight 1f on both children, the chart and this legend split the row width equally.
        Column(
            modifier = Modifier.weight(1f).padding(start = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The indexes 0, 1 and 2 must keep the slice order above, or a swatch will point at
            // the wrong segment.
            LegendItem(colors[0], counts.risky, "可冲击")
            Spacer(modifier = Modifier.height(10.dp))
            LegendItem(colors[1], counts.stable, "较稳妥")
            Spacer(modifier = Modifier.height(10.dp))
            LegendItem(colors[2], counts.safe, "可保底")
        }
    }
}

/** 志愿数量图例项 */
@Composable
private fun LegendItem(color: Int, count: Int, label: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The Int color is read as ARGB, so it matches the slice color exactly.
        Box(
            modifier = Modifier
                .size(12.dp)
                .background(Color(color), RoundedCornerShape(2.dp))
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The count is shown as a plain integer, with no percentage or total.
        Text(
            text = "${count}",
            fontSize = 14.sp,
            color = Color(0xFF333333)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = label,
            fontSize = 14.sp,
            color = Color(0xFF666666)
        )
    }
}

/**
 * Only the factory calls this, once per view. It sets look and interaction and leaves data to the
 * update block. Entry labels and the center text are off, and touch is disabled, so the ring
 * cannot rotate or highlight.
 */
private fun createVolunteerPieChart(context: android.content.Context): PieChart {
    return PieChart(context).apply {
        description.isEnabled = false
        setDrawHoleEnabled(true)
        // The hole radius is a percentage of the pie radius, so the visible ring is the outer 25%.
        holeRadius = 75f
        setDrawCenterText(false)
        setHoleColor(android.graphics.Color.WHITE)
        setTransparentCircleColor(android.graphics.Color.TRANSPARENT)
        // The transparent circle is given a radius but has zero alpha and a transparent color, so
        // nothing is drawn between the hole and the ring.
        transparentCircleRadius = 78f
        setTransparentCircleAlpha(0)
        setDrawEntryLabels(false)
        rotationAngle = 0f
        isRotationEnabled = false
        isHighlightPerTapEnabled = false
        setTouchEnabled(false)
    }
}

/** 地域分布 — 柱状图（隐藏图例） */
@Composable
private fun RegionDistributionBarChart(regionStats: List<RegionStat>) {
    val context = LocalContext.current

    // The update block rebuilds data and axes from regionStats. Each stat becomes a bar at x = its
    // list index with y = its count: [(A,3),(B,5)] gives bars at (0,3) and (1,5).
    AndroidView(
        factory = { context ->
            createRegionBarChart(context)
        },
        update = { barChart ->
            if (regionStats.isEmpty()) {
                // With no stats, the chart is cleared and shows the placeholder text. The early
                // return skips all the axis setup below.
                barChart.clear()
                barChart.setNoDataText("暂无数据")
                return@AndroidView
            }

            val barEntries = regionStats.mapIndexed { index, stat ->
                BarEntry(index.toFloat(), stat.count.toFloat())
            }

            val barDataSet = BarDataSet(barEntries, "").apply {
                // All bars share one color, since there is a single data set.
                color = 0xFFFF3830.toInt()
                valueTextSize = 11f
                valueTextColor = 0xFF666666.toInt()
                // Labels above the bars truncate to whole numbers, so 5.0 shows as "5".
                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String = value.toInt().toString()
                }
            }

            val chartData = BarData(barDataSet).apply {
                // The bar width is in x-axis units. With bars one unit apart, each bar fills 30%
                // of its slot.
                barWidth = 0.3f
            }
            barChart.data = chartData

            // 配置 X 轴（地域名称）
            barChart.xAxis.apply {
                // This maps an axis value back to a list index to label the bar with its region
                // name. Any tick outside the list's indexes gets an empty label rather than an
                // exception.
                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        val index = value.toInt()
                        return if (index in regionStats.indices) {
                            regionStats[index].region
                        } else ""
                    }
                }
                position = XAxis.XAxisPosition.BOTTOM
                // A granularity of 1 keeps labels on whole-number ticks, so each index is labelled
                // at most once and no region name repeats at fractional positions.
                granularity = 1f
                setDrawGridLines(false)
                textSize = 11f
                textColor = 0xFF666666.toInt()
            }

            // 左侧 Y 轴
            barChart.axisLeft.apply {
                setDrawGridLines(true)
                gridColor = 0xFFE0E0E0.toInt()
                textSize = 10f
                textColor = 0xFF999999.toInt()
                // Fixing the minimum at 0 makes bar heights comparable from a zero baseline
                // instead of the smallest count.
                axisMinimum = 0f
            }

            // 隐藏右侧 Y 轴
            barChart.axisRight.isEnabled = false

            barChart.invalidate()
        },
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp)
    )
}

/**
 * This runs once per view from the factory. It turns off zoom, touch, borders, grid background and
 * legend, while every data-dependent setting is applied in the update block.
 */
private fun createRegionBarChart(context: android.content.Context): BarChart {
    return BarChart(context).apply {
        description.isEnabled = false
        setDrawGridBackground(false)
        setScaleEnabled(false)
        setPinchZoom(false)
        setTouchEnabled(false)
        setDrawBorders(false)
        legend.isEnabled = false
    }
}
