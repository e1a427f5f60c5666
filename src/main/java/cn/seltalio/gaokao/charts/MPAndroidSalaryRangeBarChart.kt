package cn.seltalio.gaokao.charts

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import cn.seltalio.gaokao.network.models.ces

/**
 * factory builds the chart once; update runs on each recomposition, so data and labels are rebuilt
 * there from the current list.
 */
@Composable
fun MPAndroidSalaryRangeBarChart(
    list: List<ces>?,
    modifier: Modifier = Modifier
) {
    AndroidView(
        factory = { context -> createSalaryRangeBarChart(context) },
        modifier = modifier,
        update = { barChart -> updateSalaryRangeChart(barChart, list) }
    )
}

private fun createSalaryRangeBarChart(context: Context): u4.a_2 {
    val barChart = u4.a_2(context).apply {
        setDrawBarShadow(false)
        setDrawValueAboveBar(true)
        description.a = false
        setMaxVisibleValueCount(60)
        setPinchZoom(false)
        setDrawGridBackground(false)
        setTouchEnabled(false)
        isDragEnabled = false
        isScaleEnabled = false

        val xAxis = this.xAxis

        xAxis.D = v4.m_2.BOTTOM
        xAxis.q = false
        xAxis.g(1f)
        xAxis.h(6)
        xAxis.e = 0xFF999999.toInt()
        xAxis.a(10f)


        val leftAxis = this.axisLeft

        leftAxis.q = true
        leftAxis.g = android.graphics.Color.LTGRAY
        leftAxis.f(0f)
        leftAxis.g(1f)
        leftAxis.e = 0xFF999999.toInt()
        leftAxis.a(10f)

        axisRight.a = false
        legend.a = false
    }

    return barChart
}

private fun updateSalaryRangeChart(
    chart: u4.a_2,
    salaryRangeData: List<ces>?
) {
    // A null or empty list clears the chart and returns before any data or formatter is built.
    if (salaryRangeData.isNullOrEmpty()) {
        chart.c()
        return
    }

    // Each bar's x is its list index, which the axis label formatter maps back to an item name.
    val data = salaryRangeData.mapIndexed { index, item ->
        w4.c_2(index.toFloat(), item.num.toFloat())
    }


    val dataSet = w4.b_2(data, "薪酬区间分布").apply {
        j(0xFFFF3830.toInt())
        j = true
        l(10f)
        k(0xFFFF3830.toInt())

        f = object : x4.c_2() {
            // Truncates rather than rounds, so 12.7 shows as "12%".
            override fun getFormattedValue(value: Float): String = "${value.toInt()}%"
        }
    }


    val barData = w4.a_2(dataSet)

    barData.j = 0.3f


    // Replaced on every update so labels follow the latest list. An x value at or past the end of
    // the list gets an empty label.
    chart.xAxis.f = object : x4.c_2() {
        override fun getFormattedValue(value: Float): String {
            val index = value.toInt()
            return if (index < salaryRangeData.size) salaryRangeData[index].name
            else ""
        }
    }


    // Data is assigned before invalidate so the redraw uses the new entries.
    chart.data = barData
    chart.invalidate()
}
