/*
 * Compose wrapper around an MPAndroidChart BarChart of salaries per province. factory configures a
 * static chart once, and update rebuilds the data set from provinceData on each recomposition.
 * Each bar's x is its list index, and the x-axis formatter turns that index back into the province
 * name.
 */
package cn.seltalio.gaokao.charts

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import cn.seltalio.gaokao.network.models.provinceList
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * 地区薪酬：各省薪资柱状图（x 为省份，柱上标薪资）
 */
@Composable
fun MPAndroidProvinceSalaryBarChart(
    provinceData: List<provinceList>?,
    modifier: Modifier = Modifier
) {
    AndroidView(
        factory = { context -> createProvinceSalaryBarChart(context) },
        modifier = modifier,
        update = { barChart -> updateProvinceSalaryChart(barChart, provinceData) }
    )
}

private fun createProvinceSalaryBarChart(context: Context): BarChart {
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
        xAxis.granularity = 1f
        // Limits the axis to about six labels, so with more provinces some bars have no name under
        // them. Granularity 1 stops fractional positions from repeating a name.
        xAxis.setLabelCount(6)
        xAxis.textColor = 0xFF999999.toInt()
        xAxis.textSize = 10f

        axisLeft.setDrawGridLines(true)
        axisLeft.gridColor = android.graphics.Color.LTGRAY
        axisLeft.axisMinimum = 0f
        axisLeft.textColor = 0xFF999999.toInt()
        axisLeft.textSize = 10f

        axisRight.isEnabled = false
        legend.isEnabled = false
    }
}

private fun updateProvinceSalaryChart(chart: BarChart, provinceData: List<provinceList>?) {
    // Null or empty input clears the chart, so bars from an earlier list are not kept.
    if (provinceData.isNullOrEmpty()) {
        chart.clear()
        return
    }

    val entries = provinceData.mapIndexed { index, item -> BarEntry(index.toFloat(), item.num.toFloat()) }

    val dataSet = BarDataSet(entries, "地区薪酬").apply {
        color = 0xFFFF7040.toInt()
        setDrawValues(true)
        valueTextSize = 10f
        valueTextColor = 0xFFFF7040.toInt()
        // Bar labels drop the fraction without rounding, e.g. 8765.9 shows as 8765.
        valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String = value.toInt().toString()
        }
    }

    chart.data = BarData(dataSet).apply { barWidth = 0.5f }

    // Rebuilt on each update so it reads the current list; indices at or past its size map to an
    // empty label.
    chart.xAxis.valueFormatter = object : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            val index = value.toInt()
            return if (index < provinceData.size) provinceData[index].province else ""
        }
    }

    // invalidate redraws the view with the data set just assigned.
    chart.invalidate()
}
