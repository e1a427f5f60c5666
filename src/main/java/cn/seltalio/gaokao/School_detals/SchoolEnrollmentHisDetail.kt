/*
 * Shows the admission history of one batch at a school. The detail is fetched once for each item
 * and school code, then rendered as a header with a back button and a scrolling report of yearly
 * figures and per-major counts. The response is kept in detail and any failure text in
 * errorMessage. The body shows either a single placeholder line or the full report, depending on
 * whether detail is set. YearNumList draws each yearly section as a title followed by year and
 * value rows.
 */
package cn.seltalio.gaokao.School_detals

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import cn.seltalio.gaokao.backToLastPage
import cn.seltalio.gaokao.network.managers.SchoolManager
import cn.seltalio.gaokao.network.models.sEHD
import cn.seltalio.gaokao.network.models.schoolEnrollmentHisDetailResonse
import coil.compose.AsyncImage

/**
 * 招生录取详情：某批次的历年招生规模、录取人数、分数与位次，以及各专业两年的招生对比。
 */
@Composable
fun SchoolEnrollmentHisDetail(navController: NavController, item: String, schoolCode: String) {
    val context = LocalContext.current
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    var detail by remember { mutableStateOf<schoolEnrollmentHisDetailResonse?>(null) }
    var errorMessage by remember { mutableStateOf<String?>(null) }

    // The effect is keyed on both arguments, so opening the page for another batch or another
    // school runs the request again.
    LaunchedEffect(item, schoolCode) {
        // Only the school code and the item are sent. The other three arguments are passed as
        // empty strings.
        val result = SchoolManager.getSchoolEnrollmentHisDetail("", schoolCode, item, "", "")
        // detail is assigned before success is checked. A failure that still carries a result
        // therefore shows that result, and the error text is set but not displayed.
        detail = result.result
        if (!result.success) errorMessage = result.message ?: "获取数据失败"
    }

    Column(modifier = Modifier.fillMaxSize().background(Color.White).padding(top = statusBarHeight)) {
        Box(modifier = Modifier.fillMaxWidth().height(44.dp)) {
            AsyncImage(
                model = "file:///android_asset/sc_detal/图标-返回-24-线-黑.png",
                contentDescription = "返回",
                modifier = Modifier.padding(start = 12.dp).size(24.dp).align(Alignment.CenterStart)
                    .clickable { navController.backToLastPage(context as? ComponentActivity) }
            )
            // The title shows the item text until the school name arrives.
            Text(detail?.schoolName ?: item, modifier = Modifier.align(Alignment.Center), fontSize = 17.sp, fontWeight = FontWeight.Bold)
        }
        val data = detail
        // errorMessage is set only on failure, so until then this line reads 加载中....
        if (data == null) {
            Text(errorMessage ?: "加载中...", modifier = Modifier.padding(20.dp), color = Color.Gray)
        } else Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(20.dp)) {
            // For year 2023, item 本科批 and num 1200, the line starts 2023年本科批招生1200人, followed by
            // numValue in full-width brackets.
            Text("${data.year}年${item}招生${data.num}人（${data.numValue}）", fontSize = 15.sp)
            // Each list is drawn in the order the server returns it. No sorting happens here.
            YearNumList("招生专业数", data.specialList)
            YearNumList("招生人数", data.enrollmentList)
            YearNumList("录取人数", data.lqList)
            YearNumList("最低分", data.schoolScoreList)
            YearNumList("最低位次", data.schoolRankNumList)
            Text("专业招生规模（${data.year1} / ${data.year2}）", modifier = Modifier.padding(top = 20.dp), fontSize = 16.sp, fontWeight = FontWeight.Bold)
            // Each major gets one row: its name with the subject type, then the counts for year1
            // and year2 in that order, matching the heading above.
            data.enrollmentScaleList.forEach { row ->
                Row(modifier = Modifier.fillMaxWidth().padding(top = 10.dp)) {
                    Text("${row.spName}（${row.subjectType}）", modifier = Modifier.weight(1f), fontSize = 14.sp)
                    Text("${row.num1} / ${row.num2}", fontSize = 14.sp)
                }
            }
            Text("数据更新于${data.dateTime}", modifier = Modifier.padding(top = 20.dp), color = Color(0xFF999999), fontSize = 12.sp)
        }
    }
}

/**
 * Draws a bold section title, then one row per entry: the year in grey on the left, filling the
 * spare width, and the value on the right. An empty list shows the title alone.
 */
@Composable
private fun YearNumList(title: String, rows: List<sEHD>) {
    Text(title, modifier = Modifier.padding(top = 20.dp), fontSize = 16.sp, fontWeight = FontWeight.Bold)
    rows.forEach { row ->
        Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
            Text(row.year, modifier = Modifier.weight(1f), color = Color(0xFF666666), fontSize = 14.sp)
            Text(row.num, fontSize = 14.sp)
        }
    }
}
