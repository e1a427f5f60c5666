/*
 * Draws a list of `ces` items as a static, non-interactive MPAndroidChart bar chart inside
 * Compose. The AndroidView factory builds and styles the BarChart once. The update lambda then
 * rebuilds the chart's data from the current list. Each item's `num` becomes one bar at x equal to
 * its list index, and its `name` labels that position on the x axis.
 */
package cn.seltalio.gaokao.charts

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import cn.seltalio.gaokao.network.models.ces

@Composable
fun MPAndroidSalaryRangeBarChart(
    list: List<ces>?,
    modifier: Modifier = Modifier
) {
    // The factory runs when the view is created. The update runs after it and again on later
    // recompositions, so styling set in the factory persists while data is replaced by each
    // update.
    AndroidView(
        factory = { context -> createSalaryRangeBarChart(context) },
        modifier = modifier,
        update = { barChart -> updateSalaryRangeChart(barChart, list) }
    )
}

private fun createSalaryRangeBarChart(context: Context): BarChart {
    val barChart = BarChart(context).apply {
        setDrawBarShadow(false)
        setDrawValueAboveBar(true)
        description.isEnabled = false
        setMaxVisibleValueCount(60)
        setPinchZoom(false)
        setDrawGridBackground(false)
        // With touch, drag and scale all disabled, the chart is display-only.
        setTouchEnabled(false)
        isDragEnabled = false
        isScaleEnabled = false

        val xAxis = this.xAxis

        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        // A granularity of 1 keeps x-axis labels on whole indices, so each label lines up with
        // exactly one bar.
        xAxis.granularity = 1f
        xAxis.setLabelCount(6)
        xAxis.textColor = 0xFF999999.toInt()
        xAxis.textSize = 10f


        val leftAxis = this.axisLeft

        leftAxis.setDrawGridLines(true)
        leftAxis.gridColor = android.graphics.Color.LTGRAY
        leftAxis.axisMinimum = 0f
        leftAxis.granularity = 1f
        leftAxis.textColor = 0xFF999999.toInt()
        leftAxis.textSize = 10f

        axisRight.isEnabled = false
        legend.isEnabled = false
    }

    return barChart
}

private fun updateSalaryRangeChart(
    chart: BarChart,
    salaryRangeData: List<ces>?
) {
    // A null or empty list clears the chart, so bars from an earlier list do not stay on screen.
    if (salaryRangeData.isNullOrEmpty()) {
        chart.clear()
        return
    }

    // Bars are placed by list position, e.g. the third item goes at x = 2; the x-axis formatter
    // below resolves labels with the same index.
    val data = salaryRangeData.mapIndexed { index, item ->
        BarEntry(index.toFloat(), item.num.toFloat())
    }


    val dataSet = BarDataSet(data, "薪酬区间分布").apply {
        color = 0xFFFF3830.toInt()
        setDrawValues(true)
        valueTextSize = 10f
        valueTextColor = 0xFFFF3830.toInt()

        valueFormatter = object : ValueFormatter() {
            // Labels truncate toward zero, so a value of 12.7 is shown as "12%".
            override fun getFormattedValue(value: Float): String = "${value.toInt()}%"
        }
    }


    val barData = BarData(dataSet)

    // Bar width is in x-axis units, so each bar fills 30% of its one-unit slot.
    barData.barWidth = 0.3f


    // The formatter captures this call's list; an index past the end gets a blank label, e.g.
    // value 3.0 with three items returns "".
    chart.xAxis.valueFormatter = object : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            val index = value.toInt()
            return if (index < salaryRangeData.size) salaryRangeData[index].name
            else ""
        }
    }


    chart.data = barData
    chart.invalidate()
}
