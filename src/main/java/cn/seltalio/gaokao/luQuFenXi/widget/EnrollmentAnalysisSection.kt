/*
 * Shows an enrollment analysis card in Jetpack Compose with three tabs: major counts, enrollment
 * counts and minimum scores by year. The selected tab index picks one year/value list. That list
 * drives both an MPAndroidChart line chart, hosted through AndroidView, and a one-sentence
 * comparison of the last two years. createEnrollmentLineChart builds the chart once with static
 * styling. updateEnrollmentChart then rebuilds its data and axis ranges from whichever list is
 * passed on each update.
 */
package cn.seltalio.gaokao.luQuFenXi.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.material.Text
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
import cn.seltalio.gaokao.network.models.MajorGroupHisItem
import cn.seltalio.gaokao.network.models.YearNumItem
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import android.content.Context

/**
 * Takes three series, all consumed as YearNumItem lists; historyList is first converted so its
 * lowerScore strings become the minimum-score series.
 */
@Composable
fun EnrollmentAnalysisSection(
    specialList: List<YearNumItem>,
    enrollmentList: List<YearNumItem>,
    historyList: List<MajorGroupHisItem>
) {
    // The index follows the order of tabs below, and the unit label, displayList and analysis text
    // all branch on it, so reordering tabs means changing every one of those when blocks.
    var selectedTab by remember { mutableStateOf(0) }
    val context = LocalContext.current

    // Transform historyList to YearNumItem for minscore tab
    val minScoreList = remember(historyList) {
        if (historyList.isEmpty()) return@remember emptyList<YearNumItem>()
        // After reversal, the first item's year anchors two null-valued placeholder years added
        // before it; for input years 2024, 2023, 2022 this yields 2020, 2021, 2022, 2023, 2024,
        // and a null year on that anchor yields an empty list.
        val newYear = historyList.reversed()
        val firstYear = newYear.first().year ?: return@remember emptyList<YearNumItem>()
        val lastYear = firstYear

        buildList {
            // Add placeholder years (lastYear-1, lastYear-2)
            add(YearNumItem(lastYear - 2, null))
            add(YearNumItem(lastYear - 1, null))
            // Add actual data
            newYear.forEach { item ->
                add(YearNumItem(item.year, item.lowerScore?.toIntOrNull()))
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 2.dp)
    ) {
        val tabs = listOf("招生专业数变化", "招生人数趋势", "最低分变化")

        Text(
            text = "招生数据分析",
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            color = Color(0xFF333333)
        )
        Spacer(modifier = Modifier.height(12.dp))

        // Tabs
        Row {
            tabs.forEachIndexed { index, tab ->
                val isSelected = selectedTab == index
                // The first tab gets left rounded corners and the last gets right ones, so the row
                // looks like one segmented control; with a single tab only the first branch
                // applies.
                val shape = when (index) {
                    0 -> androidx.compose.foundation.shape.RoundedCornerShape(topStart = 4.dp, bottomStart = 4.dp)
                    tabs.size - 1 -> androidx.compose.foundation.shape.RoundedCornerShape(topEnd = 4.dp, bottomEnd = 4.dp)
                    else -> androidx.compose.foundation.shape.RoundedCornerShape(0.dp)
                }
                Box(
                    modifier = Modifier
                        .background(
                            if (isSelected) Color(0xFFFF3830) else Color(0xFFF5F5F5),
                            shape = shape
                        )
                        // Unselected tabs after the first get a thin divider border
                        .then(
                            if (index > 0 && !isSelected) {
                                Modifier.border(0.5.dp, Color(0xFFE0E0E0), shape)
                            } else {
                                Modifier
                            }
                        )
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { selectedTab = index }
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = tab,
                        fontSize = 12.sp,
                        color = if (isSelected) Color.White else Color(0xFF666666)
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Unit label
        Text(
            text = "单位：${when (selectedTab) {
                0 -> "个"
                1 -> "人"
                else -> "分"
            }}",
            fontSize = 12.sp,
            color = Color(0xFF999999)
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Obtain display list based on selected tab (keep null for placeholder years)
        val displayList = when (selectedTab) {
            0 -> specialList
            1 -> enrollmentList
            else -> minScoreList
        }

        // An empty list hides both the chart and the analysis sentence; a list of only null values
        // still shows the chart area, which updateEnrollmentChart clears.
        if (displayList.isNotEmpty()) {
            // Chart with line formatting
            AndroidView(
                factory = {
                    createEnrollmentLineChart(context)
                },
                update = { chart ->
                    updateEnrollmentChart(chart, displayList)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
            )

            Spacer(modifier = Modifier.height(12.dp))

            // AI Analysis text
            val latestItem = displayList.lastOrNull()
            // A missing last item or null year falls back to 2025, and a null latest value is
            // treated as 0 in both the text and the diff.
            val latestYear = latestItem?.year ?: 2025
            val latestValue = latestItem?.num ?: 0
            val prevValue = displayList.dropLast(1).lastOrNull()?.num ?: 0
            // The comparison is shown only when the second-to-last item has a value; for the score
            // list 2020 null, 2021 null, 2022 550 this is false, so the text is just the 2022
            // value with no change clause.
            val hasPrev = displayList.dropLast(1).lastOrNull()?.num != null
            // For example, 540 then 552 gives diff 12, reported as a 12-point rise; a negative
            // diff switches the wording and prints its absolute value.
            val diff = latestValue - prevValue

            val analysisText = if (!hasPrev) {
                when (selectedTab) {
                    0 -> "${latestYear}年招生专业数量为${latestValue}个"
                    1 -> "${latestYear}年招生人数为${latestValue}人"
                    else -> "${latestYear}年最低分为${latestValue}分"
                }
            } else {
                when (selectedTab) {
                    0 -> "${latestYear}年招生专业数量为${latestValue}个，与上年相比，${if (diff >= 0) "增加" else "减少"}${kotlin.math.abs(diff)}个"
                    1 -> "${latestYear}年招生人数为${latestValue}人，与上年相比，${if (diff >= 0) "增加" else "减少"}${kotlin.math.abs(diff)}人"
                    else -> "${latestYear}年最低分为${latestValue}分，与上年相比，${if (diff >= 0) "上升" else "下降"}${kotlin.math.abs(diff)}分"
                }
            }

            Row(verticalAlignment = Alignment.CenterVertically) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data("file:///android_asset/LuQuFenXi/图标-录取分析-16-线-红.png")
                        .build(),
                    contentDescription = "AI分析",
                    modifier = Modifier.size(16.dp)
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = "${analysisText}",
                    fontSize = 13.sp,
                    color = Color(0xFF666666)
                )
            }
        }
    }
}

/**
 * Builds a non-interactive chart with only a bottom x axis and the left y axis, with no legend or
 * description; data and ranges are supplied later by updateEnrollmentChart.
 */
private fun createEnrollmentLineChart(context: Context): LineChart {
    val chart = LineChart(context)
    chart.apply {
        setDrawBorders(false)
        getDescription().isEnabled = false
        setDrawGridBackground(false)
        setTouchEnabled(false)
        isDragEnabled = false
        setScaleEnabled(false)
        setPinchZoom(false)

        xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawAxisLine(false)
            gridLineWidth = 1f
            textColor = 0xFF999999.toInt()
            textSize = 10f
        }

        axisLeft.apply {
            setDrawAxisLine(true)
            gridColor = 0xFFEEEEEE.toInt() // Light gray
            gridLineWidth = 1f
            textColor = 0xFF999999.toInt()
            textSize = 10f
        }

        axisRight.isEnabled = false
        legend.isEnabled = false
    }
    return chart
}

/**
 * Clears the chart when there is nothing to plot; otherwise it sets a single red line, year labels
 * on the x axis and a padded y range.
 */
private fun updateEnrollmentChart(chart: LineChart, list: List<YearNumItem>) {
    if (list.isEmpty()) {
        chart.clear()
        return
    }

    // Skip placeholder years that have no value
    val entries = list.mapIndexedNotNull { index, item ->
        val value = item.num
        // Using the list index as x keeps null years as gaps, so with two leading placeholders the
        // first real point sits at x = 2.
        if (value != null) Entry(index.toFloat(), value.toFloat()) else null
    }
    if (entries.isEmpty()) {
        chart.clear()
        return
    }

    val dataSet = LineDataSet(entries, "数据").apply {
        color = 0xFFFF3830.toInt() // Red line
        setCircleColor(0xFFFF3830.toInt()) // Red circles
        lineWidth = 2f
        circleRadius = 4f
        setDrawCircles(true)
        circleHoleColor = android.graphics.Color.WHITE
        circleHoleRadius = 2f
        setDrawValues(true)
        valueTextSize = 10f
        valueTextColor = 0xFFFF3830.toInt()
        // Drawn point labels are truncated to whole numbers.
        valueFormatter = object : com.github.mikephil.charting.formatter.ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return value.toInt().toString()
            }
        }
    }

    val lineData = LineData(dataSet)

    // Update X axis range and formatter to show year labels
    chart.xAxis.apply {
        axisMinimum = 0f
        // The x range spans every list index, placeholders included, so their year labels still
        // appear even with no point drawn.
        axisMaximum = (list.size - 1).toFloat()
        valueFormatter = object : com.github.mikephil.charting.formatter.ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val index = value.toInt()
                return if (index < list.size) {
                    list[index].year?.toString() ?: ""
                } else ""
            }
        }
    }

    // Set axis range with padding: 最低分、招生人数、招生专业数
    chart.axisLeft.apply {
        // calculate max and min with padding; missing values are skipped
        val minRaw = list.mapNotNull { it.num }.minOf { it }
        val maxRaw = list.mapNotNull { it.num }.maxOf { it }

        // This is reached only when entries is non-empty, so minOf and maxOf have at least one
        // value; for 540 to 560 the range is 20, padding is 2, and the axis runs from 538 to 562.
        val range = maxRaw - minRaw
        // Padding is at least 1, so equal values such as all 550 still get a visible 549 to 551
        // range; fractional padding is truncated when applied, so 2.5 becomes 2.
        val padding = (range * 0.1f).let { if (it < 1f) 1f else it }
        // The lower bound is clamped so the axis never starts below zero.
        val min = (minRaw - padding.toInt()).let { if (it < 0) 0f else it.toFloat() }
        val max = maxRaw + padding.toInt()

        axisMinimum = min.toFloat()
        axisMaximum = max.toFloat()
    }

    chart.data = lineData
    // Forces a redraw with the new data, since this runs from AndroidView's update callback rather
    // than a fresh chart.
    chart.invalidate()
}
