/*
 * Renders the salary-analysis tab of an occupation: a sample-count header and four sections, each
 * a sentence built from styled spans followed by a chart or table. Every real number is gated on
 * type == 2. For any other value the number shows as "?" and the chart or table is replaced by a
 * blurred asset image. The text styles and small pieces defined here are also reused by the
 * hiring-analysis tab: the bracketed count header, the section titles, the blurred placeholder and
 * the expand toggle.
 */
package cn.seltalio.gaokao.chaZhiYe

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.charts.MPAndroidProvinceSalaryBarChart
import cn.seltalio.gaokao.charts.MPAndroidSalaryRangeBarChart
import cn.seltalio.gaokao.charts.MPAndroidSalaryTrendChartOrange
import cn.seltalio.gaokao.network.models.salaryDetail
import coil.compose.AsyncImage

// 文字样式：普通灰字、橙色数值、加粗名称与金额
internal val plainStyle = SpanStyle(color = Color(0xFF666666), fontSize = 14.sp)
internal val rateStyle = SpanStyle(color = Color(0xFFFF3830), fontSize = 14.sp, fontWeight = FontWeight.Medium)
internal val nameStyle = SpanStyle(color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight.Medium)

/**
 * 薪资分析：只有 type == 2 时显示真实数值和图表，其它情况数值显示 "?"，图表与岗位表换成模糊的占位图。
 */
@Composable
fun XinZiFenXi(detail: salaryDetail?, type: Int) {
    // 岗位表是否展开前三条以外的条目
    var isExpanded by remember { mutableStateOf(false) }
    // Sections are stacked top to bottom and separated by 10dp grey dividers; the parent column
    // supplies the scrolling.
    Column(modifier = Modifier.fillMaxWidth().background(Color.White)) {
        // When detail is null the header reads 0 samples.
        ChaXinChouHeader(detail?.count?.toString() ?: "0", "个岗位招聘样本", "为剖析薪资结构和市场需求提供数据支撑")
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 10.dp, color = Color(0xFFF5F5F5))

        SectionTitle("薪酬职业变化")
        Text(
            buildAnnotatedString {
                withStyle(plainStyle) { append("近期") }
                withStyle(nameStyle) { append(detail?.majorName.toString()) }
                withStyle(plainStyle) { append("薪酬") }
                // The up/down word comes from the sign of salaryMonthRate regardless of type, so
                // even the locked view shows the direction. The value itself has its minus sign
                // removed, e.g. "-3.2%" reads 下降 then 3.2%.
                withStyle(plainStyle) { append(if (detail?.salaryMonthRate?.contains("-") == true) "下降" else "上涨") }
                withStyle(rateStyle) { append((if (type == 2) detail?.salaryMonthRate?.replace("-", "") else "?%").toString()) }
                withStyle(plainStyle) { append(",平均值") }
                // This span joins the monthly average with firstMajorName; only the amount is
                // hidden when type is not 2.
                withStyle(nameStyle) { append("￥" + (if (type == 2) detail?.salaryMonth else "?") + "," + detail?.firstMajorName) }
                withStyle(plainStyle) { append("行业平均薪资为") }
                withStyle(nameStyle) { append("￥" + (if (type == 2) detail?.firstMajorSalary else "?")) }
                withStyle(plainStyle) { append("该职位") }
                // As above, the sign of firstMajorRate picks 低于 or 超过 and the stripped value
                // follows; e.g. "12%" reads 超过 … 12%.
                withStyle(plainStyle) { append(if (detail?.firstMajorRate?.contains("-") == true) "低于" else "超过") }
                withStyle(plainStyle) { append("行业平均薪资") }
                withStyle(rateStyle) { append((if (type == 2) detail?.firstMajorRate?.replace("-", "") else "?").toString()) }
            },
            modifier = Modifier.padding(20.dp)
        )
        // The trend chart gets salaryList as it is, which is null when detail is null.
        if (type == 2) {
            MPAndroidSalaryTrendChartOrange(detail?.salaryList, Modifier.fillMaxWidth().height(250.dp).padding(horizontal = 20.dp, vertical = 10.dp))
        } else {
            BlurredPlaceholder("模糊背景图-折线图")
        }
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 10.dp, color = Color(0xFFF5F5F5))

        SectionTitle("薪酬区间分布情况")
        // Median, share and range for the distribution: fbSalaryAvg, fbRate and fbSalaryRemark are
        // each replaced by "?" outside type 2, while the name spans are always real.
        Text(
            buildAnnotatedString {
                withStyle(nameStyle) { append(detail?.majorName.toString()) }
                withStyle(plainStyle) { append("薪资中位数为") }
                withStyle(nameStyle) { append("￥" + (if (type == 2) detail?.fbSalaryAvg else "?")) }
                withStyle(plainStyle) { append(",有") }
                withStyle(rateStyle) { append((if (type == 2) detail?.fbRate else "?").toString()) }
                withStyle(plainStyle) { append("的") }
                withStyle(nameStyle) { append(detail?.majorName.toString()) }
                withStyle(plainStyle) { append("的薪资区间为") }
                withStyle(nameStyle) { append((if (type == 2) detail?.fbSalaryRemark else "?").toString()) }
                withStyle(plainStyle) { append("，占比最高") }
            },
            modifier = Modifier.padding(start = 20.dp, top = 15.dp, end = 20.dp)
        )
        if (type == 2) {
            MPAndroidSalaryRangeBarChart(detail?.ces, Modifier.fillMaxWidth().height(250.dp).padding(horizontal = 20.dp).padding(bottom = 10.dp))
        } else {
            BlurredPlaceholder("模糊背景图-柱状图")
        }
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 10.dp, color = Color(0xFFF5F5F5))

        SectionTitle("地区薪酬分布情况")
        Text(
            buildAnnotatedString {
                // province, majorName, level and remark are shown in every case; only
                // majorSalaryAvg and salaryData are hidden outside type 2.
                withStyle(nameStyle) { append(detail?.province.toString()) }
                withStyle(plainStyle) { append("地区的") }
                withStyle(nameStyle) { append(detail?.majorName.toString()) }
                withStyle(plainStyle) { append("薪资最高，中位值为") }
                withStyle(nameStyle) { append("￥" + (if (type == 2) detail?.majorSalaryAvg else "?")) }
                withStyle(plainStyle) { append("职业的薪资离散系数为") }
                withStyle(rateStyle) { append((if (type == 2) detail?.salaryData else "?").toString()) }
                withStyle(plainStyle) { append("，在全行业范畴内，处于" + detail?.level + "水平，" + detail?.remark) }
            },
            modifier = Modifier.padding(start = 20.dp, top = 15.dp, end = 20.dp)
        )
        if (type == 2) {
            MPAndroidProvinceSalaryBarChart(detail?.provinceList, Modifier.fillMaxWidth().height(250.dp).padding(horizontal = 20.dp).padding(bottom = 10.dp))
        } else {
            BlurredPlaceholder("模糊背景图-柱状图2")
        }
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 10.dp, color = Color(0xFFF5F5F5))

        SectionTitle("就业岗位薪酬参考")
        // Outside type 2 the whole table, header row included, is replaced by the blurred image.
        if (type == 2) {
            Row(
                modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp).fillMaxWidth().height(36.dp)
                    .background(Color(0xFFFAFAFA)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("岗位名称", modifier = Modifier.padding(start = 10.dp), color = Color(0xFF666666), fontSize = 12.sp)
                Text("参考薪酬区间", modifier = Modifier.padding(end = 10.dp), color = Color(0xFF666666), fontSize = 12.sp)
            }
            // A null detail or job list gives an empty table with only its header row.
            val jobs = detail?.jobList ?: emptyList()
            // 默认显示前三条，展开后显示全部
            (if (isExpanded) jobs else jobs.take(3)).forEach { job ->
                Row(
                    modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth().height(40.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null name or salaryStr prints as empty, so a row can read just " 元/月".
                    Text(job.name ?: "", modifier = Modifier.padding(start = 10.dp), fontSize = 14.sp)
                    Text((job.salaryStr ?: "") + " 元/月", modifier = Modifier.padding(end = 10.dp), fontSize = 14.sp)
                }
            }
            // The toggle appears only with more than three jobs. For example, five jobs show three
            // rows and 展开全部, and a tap shows all five with 收起. The expanded flag is remembered
            // here, so it resets when this tab leaves composition.
            if (jobs.size > 3) {
                ExpandToggle(isExpanded) { isExpanded = !isExpanded }
            }
        } else {
            BlurredPlaceholder("模糊背景图-表单")
        }
        // The source note closes the tab in every state, member or not.
        Text(
            "职业数据来源于国家大学生就业服务平台及各大招聘网站，仅供参考",
            modifier = Modifier.padding(start = 20.dp, bottom = 20.dp),
            color = Color(0xFF999999),
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
    }
}

// 顶部统计：[ 已调研统计 N 个…样本 ]
@Composable
internal fun ChaXinChouHeader(count: String, unit: String, subtitle: String) {
    // The two weighted spacers split the free width evenly, keeping the count block centered
    // between the brackets at the edges.
    Row(modifier = Modifier.fillMaxWidth().height(90.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("[", modifier = Modifier.padding(start = 20.dp), color = Color(0xFFFFDDDD), fontSize = 24.sp, fontWeight = FontWeight.Light)
        Spacer(modifier = Modifier.weight(1f))
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("已调研统计", fontSize = 14.sp)
                // count arrives as text, so callers choose the fallback; both analysis tabs pass
                // "0" for missing data.
                Text(count, color = Color(0xFFFF3830), fontSize = 24.sp)
                Text(unit, fontSize = 14.sp)
            }
            Text(subtitle, color = Color(0xFF999999), fontSize = 12.sp)
        }
        Spacer(modifier = Modifier.weight(1f))
        Text("]", modifier = Modifier.padding(end = 20.dp), color = Color(0xFFFFDDDD), fontSize = 24.sp, fontWeight = FontWeight.Light)
    }
}

@Composable
internal fun SectionTitle(title: String) {
    Text(title, modifier = Modifier.padding(start = 20.dp, top = 20.dp), fontSize = 17.sp, fontWeight = FontWeight.Medium)
}

// 非会员看到的模糊占位图
@Composable
internal fun BlurredPlaceholder(name: String) {
    // name selects a PNG under the ChaXinChou asset folder. FillWidth scales it to the full width
    // and keeps its aspect ratio, so the placeholder's height follows the image.
    AsyncImage(
        model = "file:///android_asset/ChaXinChou/$name.png",
        contentDescription = "返回",
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth
    )
}

// 展开全部 / 收起
@Composable
internal fun ExpandToggle(isExpanded: Boolean, onClick: () -> Unit) {
    // The caller owns the expanded flag and flips it in onClick; the label and the up or down
    // arrow both follow isExpanded.
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp).clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(if (isExpanded) "收起" else "展开全部", color = Color(0xFF666666), fontSize = 14.sp)
        AsyncImage(
            model = if (isExpanded) "file:///android_asset/xiuGaiChengJi/图标-上.png" else "file:///android_asset/xiuGaiChengJi/图标-下.png",
            contentDescription = "返回",
            modifier = Modifier.padding(start = 2.dp).size(16.dp)
        )
    }
}
