/*
 * Plots `jobFb` values as a static percentage bar chart inside Compose. The AndroidView factory
 * builds the BarChart with a left axis running from 0 to 50 in steps of 10, labelled with "%".
 * Each update maps items to bars at their list index. It also raises the axis ceiling to the next
 * multiple of 10 above the largest value, and labels each x position with the item's `name`.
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
import cn.seltalio.gaokao.network.models.jobFb

@Composable
fun MPAndroidVerticalBarChart(
    provinceData: List<jobFb>,
    modifier: Modifier = Modifier
) {
    // The factory runs once per view; the update runs after it and on later recompositions with
    // the current `provinceData`.
    AndroidView(
        factory = { context -> createBarChart(context) },
        modifier = modifier,
        update = { barChart -> updateBarChart(barChart, provinceData) }
    )
}

private fun createBarChart(context: Context): BarChart {
    val barChart = BarChart(context).apply {
        setDrawBarShadow(false)
        setDrawValueAboveBar(true)
        description.isEnabled = false
        setMaxVisibleValueCount(60)
        setPinchZoom(false)
        setDrawGridBackground(false)
        setTouchEnabled(false)
        isDragEnabled = false
        isScaleEnabled = false

        val xAxis = this.xAxis

        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.granularity = 1f
        // About five x-axis labels are requested; granularity 1 keeps each label on a single bar
        // index.
        xAxis.setLabelCount(5)
        xAxis.textColor = 0xFF999999.toInt()
        xAxis.textSize = 10f


        val leftAxis = this.axisLeft

        leftAxis.setDrawGridLines(true)
        leftAxis.gridColor = android.graphics.Color.LTGRAY
        leftAxis.axisMinimum = 0f
        // The axis runs 0 to 50 here, and update raises the maximum when a value reaches it. Values run
        // in steps of 10 and are labelled as percentages.
        leftAxis.axisMaximum = 50f
        leftAxis.granularity = 10f
        leftAxis.textColor = 0xFF999999.toInt()
        leftAxis.textSize = 10f
        
        // Left-axis tick labels are truncated to integers and given a percent sign, e.g. 30.0
        // becomes "30%".
        leftAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String = "${value.toInt()}%"
        }

        axisRight.isEnabled = false
        legend.isEnabled = false
        notifyDataSetChanged()
    }

    return barChart
}

private fun updateBarChart(
    chart: BarChart,
    provinceData: List<jobFb>
) {
    // An empty list clears the chart and leaves the axis maximum as it was last set.
    if (provinceData.isEmpty()) {
        chart.clear()
        return
    }

    val data = provinceData.mapIndexed { index, item ->
        BarEntry(index.toFloat(), item.num.toFloat())
    }

    // `maxOf` is safe here because the list was checked to be non-empty above.
    val maxValue = data.maxOf { it.y }
    // The ceiling is the next multiple of 10 strictly above the maximum, but never below 50. For
    // example, 37 gives floor(3.7) = 3, then (3 + 1) × 10 = 40, which is raised to 50. A value of
    // 50 gives 60, and 63.2 gives 70, so a bar always has room below the top.
    chart.axisLeft.axisMaximum = maxOf(50f, (kotlin.math.floor(maxValue / 10f) + 1f) * 10f)

    val dataSet = BarDataSet(data, "就业地区分布").apply {
        color = 0xFFFF3830.toInt()
        valueTextColor = 0xFFFF3830.toInt()
        valueTextSize = 10f
        setDrawValues(true)

        valueFormatter = object : ValueFormatter() {
            // Bar value labels use the same truncated-percent style as the left axis.
            override fun getFormattedValue(value: Float): String = "${value.toInt()}%"
        }
    }

    val barData = BarData(dataSet)

    // Each bar fills half of its one-unit x slot.
    barData.barWidth = 0.5f


    chart.data = barData


    chart.xAxis.valueFormatter = object : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            val index = value.toInt()
            // The name is looked up by the same index used for the bar's x value; indices past the
            // end get a blank label.
            return if (index < provinceData.size) provinceData[index].name
            else ""
        }
    }

    // The redraw request comes after data and formatters are in place, so the chart draws the new
    // bars with their labels.
    chart.invalidate()
}
