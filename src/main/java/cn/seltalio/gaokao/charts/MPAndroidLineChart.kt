/*
 * Six composables each wrap an MPAndroidChart LineChart in an AndroidView, pairing a factory that
 * builds a styled, non-interactive chart with an update function that turns a data list into a
 * single line. The factory runs once when the view is created, and the update function runs again
 * whenever recomposition supplies new data. Because of that, each update builds a fresh data set
 * and x-axis label formatter instead of changing the previous ones. Five charts share
 * createLineChart, whose left axis starts at zero; the rank chart has its own factory with an
 * inverted axis and sets explicit axis bounds on each update. In every update, x positions are
 * list indices, and the label formatter maps an index back to the month, date string or year of
 * the item at that index.
 */
package cn.seltalio.gaokao.charts

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import cn.seltalio.gaokao.network.models.GzItem
import cn.seltalio.gaokao.network.models.RankTrendItem
import cn.seltalio.gaokao.network.models.enterList
import cn.seltalio.gaokao.network.models.peopleList
import cn.seltalio.gaokao.network.models.salaryList
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis.XAxisPosition
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * 使用MPAndroidChart的LineChart实现招聘额趋势图
 */
@Composable
fun MPAndroidEnterTrendChart(
    enterData: List<enterList>?,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    
    // The factory builds the LineChart only once for this view; update then replaces its data
    // whenever enterData changes, so styling belongs in the factory and data belongs in the
    // update.
    AndroidView(
        factory = { context ->
            createLineChart(context)
        },
        modifier = modifier,
        update = { lineChart ->
            updateEnterChart(lineChart, enterData)
        }
    )
}

/**
 * 使用MPAndroidChart的LineChart实现招聘数量变化图（橙色）
 */
@Composable
fun MPAndroidPeopleTrendChartOrange(
    peopleData: List<peopleList>?,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    
    // Same factory and update split as the recruitment chart, with the orange people-count update.
    AndroidView(
        factory = { context ->
            createLineChart(context)
        },
        modifier = modifier,
        update = { lineChart ->
            updatePeopleChartOrange(lineChart, peopleData)
        }
    )
}

/**
 * 使用MPAndroidChart的LineChart实现薪资趋势图
 */
@Composable
fun MPAndroidSalaryTrendChart(
    salaryData: List<salaryList>?,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    
    // Same pattern, with the red salary styling from updateSalaryChart.
    AndroidView(
        factory = { context ->
            createLineChart(context)
        },
        modifier = modifier,
        update = { lineChart ->
            updateSalaryChart(lineChart, salaryData)
        }
    )
}

/**
 * 使用MPAndroidChart的LineChart实现薪资趋势图（橙色）
 */
@Composable
fun MPAndroidSalaryTrendChartOrange(
    salaryData: List<salaryList>?,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    
    // Same salary data as MPAndroidSalaryTrendChart, drawn through the orange variant of the
    // update.
    AndroidView(
        factory = { context ->
            createLineChart(context)
        },
        modifier = modifier,
        update = { lineChart ->
            updateSalaryChartOrange(lineChart, salaryData)
        }
    )
}

/**
 * 使用MPAndroidChart的LineChart实现关注指数趋势图
 */
@Composable
fun MPAndroidGzTrendChart(
    gzData: List<GzItem>?,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    
    // Same pattern for GzItem data, whose x labels come from each item's dateTime string rather
    // than a month.
    AndroidView(
        factory = { context ->
            createLineChart(context)
        },
        modifier = modifier,
        update = { lineChart ->
            updateGzChart(lineChart, gzData)
        }
    )
}

/**
 * 使用MPAndroidChart的LineChart实现排名趋势图
 */
@Composable
fun MPAndroidRankTrendChart(
    dataList: List<RankTrendItem>,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current

    // Uses the rank-specific factory, so the left axis is inverted and has no fixed zero minimum,
    // and updateRankTrendChart sets the bounds from the data.
    AndroidView(
        factory = { context ->
            createRankTrendLineChart(context)
        },
        modifier = modifier,
        update = { lineChart ->
            updateRankTrendChart(lineChart, dataList)
        }
    )
}

/**
 * 创建趋势图LineChart - 极简设计
 */
private fun createLineChart(context: Context): LineChart {
    // Shared by the five non-rank charts; it sets only styling and axis rules, and data and label
    // formatters are attached later by the update functions.
    return LineChart(context).apply {
        // 基本设置
        setDrawBorders(false)  // 移除边框
        description.isEnabled = false
        setDrawGridBackground(false)
        // With touch, drag and scaling all off, the chart is display-only, so the whole series is
        // always shown at its laid-out scale.
        setTouchEnabled(false)     // 禁用触摸交互
        setDragEnabled(false)
        setScaleEnabled(false)
        setPinchZoom(false)
        
        // X轴设置 - 极简设计
        xAxis.apply {
            position = XAxisPosition.BOTTOM
            setDrawGridLines(false)
            // A granularity of 1 keeps x-axis steps at whole indices; without it a label could
            // fall at x = 0.5, truncate to index 0, and repeat the first month's label.
            granularity = 1f
            // Requests about six x-axis labels, so longer series get labels spread across the axis
            // instead of one per point.
            setLabelCount(6)
            textColor = 0xFF999999.toInt()
            textSize = 10f
        }
        
        // Y轴设置 - 极简设计
        axisLeft.apply {
            setDrawGridLines(true)
            gridColor = 0xFFCCCCCC.toInt()
            // The axis always starts at zero for these counts and amounts, while the top is left
            // to auto-scale from the data.
            axisMinimum = 0f
            granularity = 1f
            textColor = 0xFF999999.toInt()
            textSize = 10f
        }
        
        // 右侧Y轴
        axisRight.isEnabled = false
        
        // 图例设置
        legend.isEnabled = false
    }
}

/**
 * 创建排名趋势图LineChart - 极简设计，专用于排名数据
 */
private fun createRankTrendLineChart(context: Context): LineChart {
    // Mirrors createLineChart but leaves out the zero minimum and the label count, because
    // updateRankTrendChart sets both axis limits itself from the data.
    return LineChart(context).apply {
        // 基本设置
        setDrawBorders(false)
        description.isEnabled = false
        setDrawGridBackground(false)
        setTouchEnabled(false)
        setDragEnabled(false)
        setScaleEnabled(false)
        setPinchZoom(false)
        
        // X轴设置
        xAxis.apply {
            position = XAxisPosition.BOTTOM
            setDrawGridLines(false)
            granularity = 1f
            textColor = 0xFF999999.toInt()
            textSize = 10f
        }
        
        // Y轴设置 - 排名数值，不设置最小值为0
        axisLeft.apply {
            setDrawGridLines(true)
            gridColor = 0xFFEEEEEE.toInt()
            granularity = 1f
            textColor = 0xFF999999.toInt()
            textSize = 10f
            // Inverting the axis puts smaller numbers at the top, so rank 1 is drawn above rank
            // 50.
            isInverted = true
        }
        
        // 右侧Y轴
        axisRight.isEnabled = false
        
        // 图例设置
        legend.isEnabled = false
    }
}

/**
 * 更新招聘额图表
 */
private fun updateEnterChart(chart: LineChart, enterData: List<enterList>?) {
    // Null and empty lists both clear the chart's data and return before any data set or formatter
    // is built.
    if (enterData.isNullOrEmpty()) {
        chart.clear()
        return
    }
    
    // 创建数据点
    val entries = enterData.mapIndexed { index, item ->
        Entry(index.toFloat(), item.num.toFloat())
    }
    
    // 创建数据集
    val dataSet = LineDataSet(entries, "招聘趋势").apply {
        // The line colour and the value-label colour are set to the same red, so the numbers read
        // as part of the line.
        color = 0xFFFF3830.toInt()
        setCircleColor(0xFFFF3830.toInt())
        lineWidth = 2f
        circleRadius = 4f
        setDrawCircles(false)
        setDrawValues(true)
        valueTextSize = 10f
        valueTextColor = 0xFFFF3830.toInt()
        // 数值显示为整数
        valueFormatter = object : ValueFormatter() {
            // Truncates toward zero for point labels, for example 12.9 is shown as "12".
            override fun getFormattedValue(value: Float): String {
                return value.toInt().toString()
            }
        }
    }
    
    // 创建图表数据
    val lineData = LineData(dataSet)
    
    // X轴标签格式化
    chart.xAxis.valueFormatter = object : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            // The formatter receives axis positions as floats; truncating them gives the list
            // index used when the entries were built.
            val index = value.toInt()
            // Positions at or beyond the list size get an empty label, for example index 6 of a
            // six-item list.
            return if (index < enterData.size) {
                "${enterData[index].month}月"
            } else ""
        }
    }
    
    // 更新图表
    chart.setData(lineData)
    // setData alone only stores the new data, so invalidate asks the view to redraw with it.
    chart.invalidate()
}

/**
 * 更新招聘数量变化图表（橙色）
 */
private fun updatePeopleChartOrange(chart: LineChart, peopleData: List<peopleList>?) {
    // Same guard and flow as updateEnterChart, using peopleData's num and month with orange
    // colours.
    if (peopleData.isNullOrEmpty()) {
        chart.clear()
        return
    }
    
    // 创建数据点
    val entries = peopleData.mapIndexed { index, item ->
        Entry(index.toFloat(), item.num.toFloat())
    }
    
    // 创建数据集
    val dataSet = LineDataSet(entries, "招聘数量变化").apply {
        // Orange here, and in the other Orange update, distinguishes these variants from the red
        // ones, which share otherwise identical settings.
        color = 0xFFFF7040.toInt()
        setCircleColor(0xFFFF7040.toInt())
        lineWidth = 2f
        circleRadius = 4f
        setDrawCircles(false)
        setDrawValues(true)
        valueTextSize = 10f
        valueTextColor = 0xFFFF7040.toInt()
        // 数值显示为整数
        valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return value.toInt().toString()
            }
        }
    }
    
    val lineData = LineData(dataSet)
    
    // X轴标签格式化
    chart.xAxis.valueFormatter = object : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            val index = value.toInt()
            // The lambda captures peopleData, so each label lookup uses the list passed to this
            // call and no earlier one.
            return if (index < peopleData.size) {
                "${peopleData[index].month}月"
            } else ""
        }
    }
    
    chart.setData(lineData)
    chart.invalidate()
}

/**
 * 更新薪资趋势图表
 */
private fun updateSalaryChart(chart: LineChart, salaryData: List<salaryList>?) {
    // Identical in structure to updateEnterChart but reads salaryList items.
    if (salaryData.isNullOrEmpty()) {
        chart.clear()
        return
    }
    
    // 创建数据点
    val entries = salaryData.mapIndexed { index, item ->
        Entry(index.toFloat(), item.num.toFloat())
    }
    
    // 创建数据集
    val dataSet = LineDataSet(entries, "薪资趋势").apply {
        color = 0xFFFF3830.toInt()
        setCircleColor(0xFFFF3830.toInt())
        lineWidth = 2f
        circleRadius = 4f
        setDrawCircles(false)
        setDrawValues(true)
        valueTextSize = 10f
        valueTextColor = 0xFFFF3830.toInt()
        // 数值显示为整数
        valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return value.toInt().toString()
            }
        }
    }
    
    val lineData = LineData(dataSet)
    
    // X轴标签格式化
    chart.xAxis.valueFormatter = object : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            val index = value.toInt()
            return if (index < salaryData.size) {
                "${salaryData[index].month}月"
            } else ""
        }
    }
    
    chart.setData(lineData)
    chart.invalidate()
}

/**
 * 更新薪资趋势图表（橙色）
 */
private fun updateSalaryChartOrange(chart: LineChart, salaryData: List<salaryList>?) {
    // Shares the salary data mapping with updateSalaryChart and differs only in the orange colours
    // set below.
    if (salaryData.isNullOrEmpty()) {
        chart.clear()
        return
    }
    
    // 创建数据点
    val entries = salaryData.mapIndexed { index, item ->
        Entry(index.toFloat(), item.num.toFloat())
    }
    
    // 创建数据集
    val dataSet = LineDataSet(entries, "薪资趋势").apply {
        color = 0xFFFF7040.toInt()
        setCircleColor(0xFFFF7040.toInt())
        lineWidth = 2f
        circleRadius = 4f
        setDrawCircles(false)
        setDrawValues(true)
        valueTextSize = 10f
        valueTextColor = 0xFFFF7040.toInt()
        // 数值显示为整数
        valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return value.toInt().toString()
            }
        }
    }
    
    val lineData = LineData(dataSet)
    
    // X轴标签格式化
    chart.xAxis.valueFormatter = object : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            val index = value.toInt()
            return if (index < salaryData.size) {
                "${salaryData[index].month}月"
            } else ""
        }
    }
    
    chart.setData(lineData)
    chart.invalidate()
}

/**
 * 更新关注指数图表
 */
private fun updateGzChart(chart: LineChart, gzData: List<GzItem>?) {
    // Plots each item's count field; otherwise it follows the same guard, mapping and formatter
    // order as the other updates.
    if (gzData.isNullOrEmpty()) {
        chart.clear()
        return
    }

    // 创建数据点
    val entries = gzData.mapIndexed { index, item ->
        Entry(index.toFloat(), item.count.toFloat())
    }

    // 创建数据集
    val dataSet = LineDataSet(entries, "关注指数趋势").apply {
        color = 0xFFFF3830.toInt()
        setCircleColor(0xFFFF3830.toInt())
        lineWidth = 2f
        circleRadius = 4f
        setDrawCircles(false)
        setDrawValues(true)
        valueTextSize = 10f
        valueTextColor = 0xFFFF3830.toInt()
        // 数值显示为整数
        valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return value.toInt().toString()
            }
        }
    }

    val lineData = LineData(dataSet)

    // X轴标签格式化
    chart.xAxis.valueFormatter = object : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            val index = value.toInt()
            // The dateTime string is returned unchanged as the label, with no month suffix, unlike
            // the other charts.
            return if (index < gzData.size) {
                val dateTime = gzData[index].dateTime
                dateTime
            } else ""
        }
    }

    chart.setData(lineData)
    chart.invalidate()
}

/**
 * 更新排名趋势图表
 */
private fun updateRankTrendChart(chart: LineChart, rankData: List<RankTrendItem>?) {
    // The first guard handles a null or empty list; a second guard after filtering handles lists
    // whose items all fail to parse.
    if (rankData.isNullOrEmpty()) {
        chart.clear()
        return
    }

    // 转换数据，过滤无效数据
    val validData = rankData.mapNotNull { item ->
        val yearInt = item.year?.toIntOrNull()
        // Year and value are both parsed from nullable strings; an item is kept only if both are
        // non-null and parse as integers, for example year "2023" with value "abc" is dropped.
        val valueInt = item.value?.toIntOrNull()
        if (yearInt != null && valueInt != null) {
            yearInt to valueInt
        } else null
    }

    // If every item was dropped, the chart is cleared exactly as for an empty input.
    if (validData.isEmpty()) {
        chart.clear()
        return
    }

    // 创建数据点
    val entries = validData.mapIndexed { index, (_, value) ->
        Entry(index.toFloat(), value.toFloat())
    }

    // 创建数据集
    val dataSet = LineDataSet(entries, "排名趋势").apply {
        // Entries are indexed by position in validData, not the original list, so dropped items
        // leave no gaps on the x axis.
        color = 0xFFFB2C36.toInt()
        setCircleColor(0xFFFB2C36.toInt())
        lineWidth = 2f
        circleRadius = 4f
        // Unlike the other charts, points are drawn as circles with a white centre, ringed in the
        // line colour.
        setDrawCircles(true)
        circleHoleColor = 0xFFFFFFFF.toInt()
        circleHoleRadius = 2f
        setDrawValues(true)
        valueTextSize = 10f
        valueTextColor = 0xFFFB2C36.toInt()
        // 数值显示为整数
        valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return value.toInt().toString()
            }
        }
    }

    val lineData = LineData(dataSet)

    // X轴标签格式化
    chart.xAxis.valueFormatter = object : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            val index = value.toInt()
            // Labels read the year from validData, the same list the entries were indexed on, so
            // each year stays aligned with its point after filtering.
            return if (index < validData.size) {
                validData[index].first.toString()
            } else ""
        }
    }

    // 根据排名范围设置Y轴上下限
    val minRank = validData.minOf { it.second }
    // Bounds come from the parsed values only, and validData is non-empty here, so minOf and maxOf
    // always have an element.
    val maxRank = validData.maxOf { it.second }
    // Padding is 10% of the range, at least 1, then truncated: ranks 120 to 180 give range 60 and
    // offset 6, so the axis runs 114 to 186; range 25 gives 2.5, which becomes 2; range 0 still
    // gives offset 1. The minimum is held at 0 or above.
    val range = maxRank - minRank

    // 计算视觉偏移量（最大值和最小值上下各留10%，至少为1）
    val offset = (range * 0.1f).coerceAtLeast(1f).toInt()

    // 最小值：最小排名数值 - 偏移，不低于0
    chart.axisLeft.axisMinimum = (minRank - offset).coerceAtLeast(0).toFloat()
    // 最大值：最大排名数值 + 偏移
    chart.axisLeft.axisMaximum = (maxRank + offset).toFloat()

    // Axis limits are set before the data is attached, so the redraw triggered by invalidate uses
    // the new bounds.
    chart.setData(lineData)
    chart.invalidate()
}
