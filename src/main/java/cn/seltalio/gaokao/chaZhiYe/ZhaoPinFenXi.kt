/*
 * Renders the hiring-analysis tab of an occupation, built from the same header, titles, styles,
 * placeholders and expand toggle as the salary tab. It shows the sample count, a sentence on
 * recent hiring volume with its trend chart, an education pie chart, and two lists drawn as
 * percentage bars. All real figures depend on accessState == 2; any other value shows "?" and
 * blurred images instead.
 */
package cn.seltalio.gaokao.chaZhiYe

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.charts.MPAndroidEduPieChart
import cn.seltalio.gaokao.charts.MPAndroidPeopleTrendChartOrange
import cn.seltalio.gaokao.network.models.jobDetail

/**
 * 招聘分析：只有 accessState == 2 时显示真实数值、图表和比例条，其它情况显示 "?" 和模糊的占位图。
 */
@Composable
fun ZhaoPinFenXi(detail: jobDetail?, accessState: Int) {
    // Each of the two lists has its own expanded flag, so opening one leaves the other at three
    // rows. Both flags reset when the tab leaves composition.
    var majorSpecialExpanded by remember { mutableStateOf(false) }
    var majorJobExpanded by remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxWidth().background(Color.White)) {
        ChaXinChouHeader(detail?.count?.toString() ?: "0", "个岗位招聘样本", "为剖析薪资结构和市场需求提供数据支撑")
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 10.dp, color = Color(0xFFF5F5F5))

        SectionTitle("职业招聘数量变化")
        Text(
            buildAnnotatedString {
                withStyle(plainStyle) { append("近期") }
                withStyle(nameStyle) { append(detail?.majorName.toString()) }
                withStyle(plainStyle) { append("岗位招聘数量") }
                // As on the salary tab, the direction word follows the sign of peopleRate in every
                // state and only the number is hidden; e.g. "-8%" reads 下降 then 8% when
                // accessState is 2.
                withStyle(plainStyle) { append(if (detail?.peopleRate?.contains("-") == true) "下降" else "上涨") }
                withStyle(rateStyle) { append((if (accessState == 2) detail?.peopleRate?.replace("-", "") else "?").toString()) }
                withStyle(plainStyle) { append(",平均值") }
                // This average belongs to the posting count, so unlike the salary sentences no ￥
                // is prefixed.
                withStyle(nameStyle) { append((if (accessState == 2) detail?.peopleAvg else "?").toString()) }
            },
            modifier = Modifier.padding(start = 20.dp, top = 15.dp, end = 20.dp)
        )
        if (accessState == 2) {
            MPAndroidPeopleTrendChartOrange(detail?.peopleList, Modifier.fillMaxWidth().height(250.dp).padding(horizontal = 20.dp).padding(bottom = 20.dp))
        } else {
            BlurredPlaceholder("模糊背景图-折线图")
        }
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 10.dp, color = Color(0xFFF5F5F5))

        SectionTitle("招聘学历要求")
        if (accessState == 2) {
            MPAndroidEduPieChart(detail?.eduList, Modifier.fillMaxWidth().height(200.dp).padding(horizontal = 20.dp, vertical = 10.dp))
        } else {
            BlurredPlaceholder("模糊背景图-饼状图")
        }
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 10.dp, color = Color(0xFFF5F5F5))

        SectionTitle("招聘学历要求")
        if (accessState == 2) {
            // Rows are labelled name-batchName; a null detail or list gives no rows and no toggle.
            val specials = detail?.majorSpecialList ?: emptyList()
            (if (majorSpecialExpanded) specials else specials.take(3)).forEach { item ->
                RateBar(item.name + "-" + item.batchName, item.rateStr)
            }
            if (specials.size > 3) {
                ExpandToggle(majorSpecialExpanded) { majorSpecialExpanded = !majorSpecialExpanded }
            }
        } else {
            BlurredPlaceholder("模糊背景图-横向柱状图")
        }
        // This divider adds 20dp of top padding, leaving room after the last bar before the grey
        // band.
        HorizontalDivider(modifier = Modifier.fillMaxWidth().padding(top = 20.dp), thickness = 10.dp, color = Color(0xFFF5F5F5))

        SectionTitle("企业类型构成")
        if (accessState == 2) {
            // Same pattern as above: three rows by default, and the toggle only when the list has
            // more than three entries.
            val jobs = detail?.majorJobList ?: emptyList()
            (if (majorJobExpanded) jobs else jobs.take(3)).forEach { item ->
                RateBar(item.name, item.rateStr)
            }
            if (jobs.size > 3) {
                ExpandToggle(majorJobExpanded) { majorJobExpanded = !majorJobExpanded }
            }
        } else {
            BlurredPlaceholder("模糊背景图-横向柱状图2")
        }
        Text(
            "职业数据来源于国家大学生就业服务平台及各大招聘网站，仅供参考",
            modifier = Modifier.padding(start = 20.dp, top = 20.dp, bottom = 20.dp),
            color = Color(0xFF999999),
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
    }
}

// 名称、占比和一条按占比填充的横条
@Composable
private fun RateBar(label: String, rate: Int) {
    // rate is a whole percentage turned into a width fraction. For example, 40 fills the red bar
    // over 40% of the grey 8dp track, and the label row shows "40%".
    Column(modifier = Modifier.fillMaxWidth().padding(top = 20.dp).padding(horizontal = 20.dp)) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(label)
            Spacer(modifier = Modifier.weight(1f))
            Text("$rate%")
        }
        // The grey box is the full-width track; the inner red box is drawn from its start edge.
        Box(modifier = Modifier.fillMaxWidth().height(8.dp).background(Color(0xFFF5F5F5))) {
            Box(modifier = Modifier.fillMaxWidth(rate / 100f).height(8.dp).background(Color(0xFFFF3830)))
        }
    }
}
