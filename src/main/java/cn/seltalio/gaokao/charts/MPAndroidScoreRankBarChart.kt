package cn.seltalio.gaokao.charts

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import cn.seltalio.gaokao.network.models.ScoreRankItem

@Composable
fun MPAndroidScoreRankBarChart(
    scoreRankList: List<ScoreRankItem>,
    modifier: Modifier = Modifier
) {
    // The chart is created once by factory; update re-applies the list on each recomposition.
    AndroidView(
        factory = { context -> createScoreRankBarChart(context) },
        modifier = modifier,
        update = { barChart -> updateScoreRankBarChart(barChart, scoreRankList) }
    )
}

private fun createScoreRankBarChart(context: Context): u4.a_2 {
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
        leftAxis.g(1f)
        leftAxis.e = 0xFF999999.toInt()
        leftAxis.a(10f)

        axisRight.a = false
        legend.a = false
        a()
    }

    return barChart
}

private fun updateScoreRankBarChart(
    chart: u4.a_2,
    scoreRankList: List<ScoreRankItem>
) {
    // An empty list clears the chart and returns early, so maxOfOrNull below always has items and
    // its 0.0 fallback is not reached.
    if (scoreRankList.isEmpty()) {
        chart.c()
        return
    }

    val maxRank = scoreRankList.maxOfOrNull { it.num } ?: 0.0

    // Leave 10% headroom above the tallest bar
    val yMax = (maxRank * 1.1).toFloat()


    val yAxis = chart.axisLeft
    // Set on each update because the tallest bar changes with the list.
    yAxis.e(yMax)


    // Bars sit at x = list index; the x-axis formatter turns that index back into the item's year.
    val barData = scoreRankList.mapIndexed { index, scoreRank ->
        w4.c_2(index.toFloat(), scoreRank.num.toFloat())
    }


    val dataSet = w4.b_2(barData, "分数排名分布").apply {
        j(0xFFFD453D.toInt())
        k(0xFFFD453D.toInt())
        l(10f)
        j = true

        f = object : x4.c_2() {
            // Truncates toward zero, so 12.9 is shown as "12".
            override fun getFormattedValue(value: Float): String = value.toInt().toString()
        }
    }


    val barDataSet = w4.a_2(dataSet)

    barDataSet.j = 0.5f


    chart.data = barDataSet


    // Rebuilt on every update so labels come from the current list. Indexes at or past its size
    // get an empty label.
    chart.xAxis.f = object : x4.c_2() {
        override fun getFormattedValue(value: Float): String {
            val index = value.toInt()
            return if (index < scoreRankList.size) scoreRankList[index].year.toString()
            else ""
        }
    }

    chart.invalidate()
}
