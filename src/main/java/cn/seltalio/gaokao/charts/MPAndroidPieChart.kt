/*
 * Compose wrapper around an MPAndroidChart PieChart. factory creates a non-interactive donut with
 * a 45 percent hole once, and update rebuilds its single data set from eduData on each
 * recomposition. Each entry's num becomes the slice value and its name the slice label.
 */
package cn.seltalio.gaokao.charts

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import cn.seltalio.gaokao.network.models.eduList
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * 招聘学历要求：环形饼图，每个学历一片，片上标名称与占比
 */
@Composable
fun MPAndroidEduPieChart(
    eduData: List<eduList>?,
    modifier: Modifier = Modifier
) {
    AndroidView(
        factory = { context -> createEduPieChart(context) },
        modifier = modifier,
        update = { pieChart -> updateEduPieChart(pieChart, eduData) }
    )
}

private fun createEduPieChart(context: Context): PieChart {
    return PieChart(context).apply {
        description.isEnabled = false
        setDrawHoleEnabled(true)
        holeRadius = 45f
        setHoleColor(android.graphics.Color.WHITE)
        setTransparentCircleAlpha(0)
        setDrawCenterText(false)
        setDrawEntryLabels(true)
        isRotationEnabled = false
        isHighlightPerTapEnabled = false
        setTouchEnabled(false)
        legend.isEnabled = false
    }
}

private fun updateEduPieChart(chart: PieChart, eduData: List<eduList>?) {
    // Null or empty data clears the chart instead of keeping the previous slices.
    if (eduData.isNullOrEmpty()) {
        chart.clear()
        return
    }

    // num is used as given, not normalised. The value formatter prints it truncated with a percent
    // sign, so 33.8 shows as 33%, whatever the slice's real share.
    val entries = eduData.map { PieEntry(it.num.toFloat(), it.name) }

    val dataSet = PieDataSet(entries, "学历要求").apply {
        // Six colours are assigned by entry index and reused in order when there are more than six
        // slices.
        colors = listOf(
            0xFFFF3830.toInt(), 0xFFFF7040.toInt(), 0xFFFFB36B.toInt(),
            0xFFB4D9FA.toInt(), 0xFFB0E8CC.toInt(), 0xFFCCCCCC.toInt()
        )
        sliceSpace = 2f
        setDrawValues(true)
        valueTextSize = 10f
        valueTextColor = 0xFFFFFFFF.toInt()
        valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String = "${value.toInt()}%"
        }
    }

    chart.data = PieData(dataSet)
    chart.invalidate()
}
