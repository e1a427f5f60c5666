/*
 * Shows yearly `ScoreRankItem` values as a static MPAndroidChart bar chart embedded in Compose.
 * The AndroidView factory creates and styles the BarChart once. The update lambda recomputes the
 * left-axis ceiling, replaces the bar data and sets the x-axis labels from the current list. Bars
 * sit at their list index, and each bar's label is that item's `year`.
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
import cn.seltalio.gaokao.network.models.ScoreRankItem

@Composable
fun MPAndroidScoreRankBarChart(
    scoreRankList: List<ScoreRankItem>,
    modifier: Modifier = Modifier
) {
    // The factory creates the chart once; the update runs after it and on later recompositions
    // with the latest `scoreRankList`.
    AndroidView(
        factory = { context -> createScoreRankBarChart(context) },
        modifier = modifier,
        update = { barChart -> updateScoreRankBarChart(barChart, scoreRankList) }
    )
}

private fun createScoreRankBarChart(context: Context): BarChart {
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
        // At most about five x-axis labels are requested, and granularity 1 keeps them on whole
        // indices.
        xAxis.setLabelCount(5)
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
        notifyDataSetChanged()
    }

    return barChart
}

private fun updateScoreRankBarChart(
    chart: BarChart,
    scoreRankList: List<ScoreRankItem>
) {
    // An empty list clears any previous data and skips the axis and data setup below.
    if (scoreRankList.isEmpty()) {
        chart.clear()
        return
    }

    // The list is non-empty here, so the 0.0 fallback is not reached in practice.
    val maxRank = scoreRankList.maxOfOrNull { it.num } ?: 0.0

    // Leave 10% headroom above the tallest bar
    val yMax = (maxRank * 1.1).toFloat()


    val yAxis = chart.axisLeft
    // The axis maximum is recomputed on every update, so it follows the current list, e.g. a
    // largest `num` of 2000 gives a top of 2200.
    yAxis.axisMaximum = yMax


    val barData = scoreRankList.mapIndexed { index, scoreRank ->
        BarEntry(index.toFloat(), scoreRank.num.toFloat())
    }


    val dataSet = BarDataSet(barData, "分数排名分布").apply {
        color = 0xFFFD453D.toInt()
        valueTextColor = 0xFFFD453D.toInt()
        valueTextSize = 10f
        setDrawValues(true)

        valueFormatter = object : ValueFormatter() {
            // Values are drawn as whole numbers, truncated toward zero, e.g. 1534.8 shows as
            // "1534".
            override fun getFormattedValue(value: Float): String = value.toInt().toString()
        }
    }


    val barDataSet = BarData(dataSet)

    // Each bar takes half of its one-unit x slot.
    barDataSet.barWidth = 0.5f


    chart.data = barDataSet


    chart.xAxis.valueFormatter = object : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            val index = value.toInt()
            // Label lookup uses the same list index as the bar's x value; an out-of-range index
            // yields an empty label.
            return if (index < scoreRankList.size) scoreRankList[index].year.toString()
            else ""
        }
    }

    // Data, axis limits and formatters are all set before the redraw request, so one redraw shows
    // the new state.
    chart.invalidate()
}
