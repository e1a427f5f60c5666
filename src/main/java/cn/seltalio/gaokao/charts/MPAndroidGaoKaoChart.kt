/*
 * Wraps an MPAndroidChart BarChart in Compose. factory builds and styles the view once, and update
 * refills it from the current list on each recomposition. Bars sit at x = 0, 1, 2… by list
 * position, and the x-axis formatter maps each position back to that item's year.
 */
package cn.seltalio.gaokao.charts

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import cn.seltalio.gaokao.network.models.ProvinceYearData
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * 高考指数：历年高考人数柱状图（每年一根柱，柱上标人数）
 */
@Composable
fun MPAndroidGaoKaoChart(
    list: List<ProvinceYearData>?,
    modifier: Modifier = Modifier
) {
    AndroidView(
        factory = { context -> createGaoKaoBarChart(context) },
        modifier = modifier,
        update = { barChart -> updateGaoKaoChart(barChart, list) }
    )
}

/**
 * Touch, drag and zoom are all off, so the chart is display-only. The left axis is fixed to start
 * at 0.
 */
private fun createGaoKaoBarChart(context: Context): BarChart {
    return BarChart(context).apply {
        setDrawBarShadow(false)
        setDrawValueAboveBar(true)
        description.isEnabled = false
        setPinchZoom(false)
        setDrawGridBackground(false)
        setTouchEnabled(false)
        isDragEnabled = false
        isScaleEnabled = false

        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        // Granularity 1 keeps labels on whole positions; a fractional position such as 0.5 would
        // otherwise truncate to 0 and repeat a year.
        xAxis.granularity = 1f
        xAxis.textColor = 0xFF999999.toInt()
        xAxis.textSize = 10f

        axisLeft.setDrawGridLines(true)
        axisLeft.gridColor = 0xFFEEEEEE.toInt()
        axisLeft.axisMinimum = 0f
        axisLeft.textColor = 0xFF999999.toInt()
        axisLeft.textSize = 10f

        axisRight.isEnabled = false
        legend.isEnabled = false
    }
}

private fun updateGaoKaoChart(chart: BarChart, list: List<ProvinceYearData>?) {
    // Null or empty input clears any earlier data instead of leaving old bars on screen.
    if (list.isNullOrEmpty()) {
        chart.clear()
        return
    }

    val entries = list.mapIndexed { index, item -> BarEntry(index.toFloat(), item.num.toFloat()) }

    val dataSet = BarDataSet(entries, "高考人数").apply {
        color = 0xFFFF3830.toInt()
        setDrawValues(true)
        valueTextSize = 10f
        valueTextColor = 0xFFFF3830.toInt()
    }

    chart.data = BarData(dataSet).apply { barWidth = 0.5f }

    // Replaced on every update, so the formatter reads the list it was built with. Positions at or
    // past the list's size get an empty label.
    chart.xAxis.valueFormatter = object : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            val index = value.toInt()
            return if (index < list.size) "${list[index].year}" else ""
        }
    }

    chart.invalidate()
}
