package cn.seltalio.gaokao.charts

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import cn.seltalio.gaokao.network.models.jobFb

@Composable
fun MPAndroidVerticalBarChart(
    provinceData: List<jobFb>,
    modifier: Modifier = Modifier
) {
    // factory runs once; update runs on every recomposition with the latest provinceData.
    AndroidView(
        factory = { context -> createBarChart(context) },
        modifier = modifier,
        update = { barChart -> updateBarChart(barChart, provinceData) }
    )
}

private fun createBarChart(context: Context): u4.a_2 {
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
        xAxis.h(5)
        xAxis.e = 0xFF999999.toInt()
        xAxis.a(10f)


        val leftAxis = this.axisLeft

        leftAxis.q = true
        leftAxis.g = android.graphics.Color.LTGRAY
        leftAxis.f(0f)
        // The axis range and labels are fixed here and never changed in update: values run 0 to 50
        // in steps of 10 and are labelled as percentages.
        leftAxis.e(50f)
        leftAxis.g(10f)
        leftAxis.e = 0xFF999999.toInt()
        leftAxis.a(10f)
        
        leftAxis.f = object : x4.c_2() {
            override fun getFormattedValue(value: Float): String = "${value.toInt()}%"
        }

        axisRight.a = false
        legend.a = false
        a()
    }

    return barChart
}

private fun updateBarChart(
    chart: u4.a_2,
    provinceData: List<jobFb>
) {
    // An empty list clears the chart and returns, leaving the previous formatter unused.
    if (provinceData.isEmpty()) {
        chart.c()
        return
    }

    // item.num is used as given; bar x is the list index, which the label formatter maps back to a
    // province name.
    val data = provinceData.mapIndexed { index, item ->
        w4.c_2(index.toFloat(), item.num)
    }

    val dataSet = w4.b_2(data, "就业地区分布").apply {
        j(0xFFFF3830.toInt())
        k(0xFFFF3830.toInt())
        l(10f)
        j = true

        f = object : x4.c_2() {
            // Truncates, so 33.8 is shown as "33%".
            override fun getFormattedValue(value: Float): String = "${value.toInt()}%"
        }
    }

    val barData = w4.a_2(dataSet)

    barData.j = 0.5f


    chart.data = barData


    // Reassigned each update so labels match the current list. An index at or past its size gets
    // an empty label.
    chart.xAxis.f = object : x4.c_2() {
        override fun getFormattedValue(value: Float): String {
            val index = value.toInt()
            return if (index < provinceData.size) provinceData[index].name
            else ""
        }
    }

    chart.invalidate()
}
