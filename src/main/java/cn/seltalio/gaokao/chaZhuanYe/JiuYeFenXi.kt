/*
 * Employment-analysis block for one major. A view model loads the data for id and exposes
 * detailJob and salaryData as state flows; this composable collects both, so any emission
 * recomposes the block. A side effect keyed on detailJob serializes every non-null value with Gson
 * and overwrites the file for this id. The health score is bucketed by zuiJin and drawn as a
 * 270-degree ring. The four lower sections choose between live rows and asset images by vipType
 * alone.
 */
package cn.seltalio.gaokao.chaZhuanYe

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.google.gson.Gson
import java.io.File
import kotlin.math.roundToInt

/**
 * 就业分析：就业健康度仪表和完整指标入口；会员（vipType == 2）可看薪资趋势、地区、行业和岗位分布，
 * 其他用户看到模糊占位图。加载到的数据存为 filesDir/special_<id>.json，供完整指标页读取。
 */
@Composable
fun jiuYeFenXi(id: String, navController: NavController, vipType: Int, token: String?) {
    val context = LocalContext.current
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so loaded data
    // outlives recomposition.
    val viewModel: JiuYeFenXiViewModel = viewModel()
    val detailJob by viewModel.detailJob.collectAsState()
    val salaryData by viewModel.salaryData.collectAsState()

    // Re-runs only when id changes; whether it actually fetches again is up to loadDataIfNeeded.
    LaunchedEffect(id) {
        viewModel.loadDataIfNeeded(id)
    }
    // Every new non-null detailJob replaces the previous contents of special_<id>.json; a null
    // value writes nothing.
    LaunchedEffect(detailJob) {
        detailJob?.let { File(context.filesDir, "special_$id.json").writeText(Gson().toJson(it)) }
    }

    Column(modifier = Modifier.fillMaxWidth().background(Color.White).padding(20.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("专业就业健康度", fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
            Spacer(modifier = Modifier.weight(1f))
            Text(
                "完整指标",
                modifier = Modifier.clickable { navController.navigate("wanZhengZhiBiao/$id") },
                color = Color(0xFF666666),
                fontSize = 14.sp
            )
        }
        Box(modifier = Modifier.padding(top = 20.dp).fillMaxWidth(), contentAlignment = Alignment.Center) {
            // A missing score becomes 0.0, which draws an empty ring and 0. For example, 76.4
            // gives bucket 8, a 216-degree red arc, and 76 in the middle.
            ScoreRingGauge(zuiJin(detailJob?.jyJkScore ?: 0.0), 100, detailJob?.jyJkScore ?: 0.0)
        }
        HorizontalDivider(modifier = Modifier.padding(vertical = 20.dp), thickness = 10.dp, color = Color(0xFFF5F5F5))

        Text("薪资趋势", fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
        // Salary amounts are rounded to whole yuan, e.g. 6543.5 shows as ￥6544.
        if (vipType == 2) {
            salaryData.forEach { row ->
                Row(modifier = Modifier.fillMaxWidth().padding(top = 10.dp)) {
                    Text(row.year, modifier = Modifier.weight(1f), fontSize = 14.sp)
                    Text("本专业 ￥${row.majorSalary.roundToInt()}", modifier = Modifier.weight(1f), color = Color(0xFFFF3830), fontSize = 14.sp)
                    Text("全部专业 ￥${row.allSalary.roundToInt()}", modifier = Modifier.weight(1f), color = Color(0xFF999999), fontSize = 14.sp)
                }
            }
        } else {
            VipPlaceholder("模糊背景图-折线图")
        }

        Text("就业地区分布", modifier = Modifier.padding(top = 20.dp), fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
        if (vipType == 2) {
            // Null lists, such as before detailJob has loaded, render no rows instead of failing.
            detailJob?.specialJobProvince?.forEach { RateRow(it.area, it.rate) }
        } else {
            VipPlaceholder("模糊背景图-柱状图")
        }

        Text("就业行业分布", modifier = Modifier.padding(top = 20.dp), fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
        if (vipType == 2) {
            detailJob?.qyList?.forEach { RateRow(it.name, it.rate) }
        } else {
            VipPlaceholder("模糊背景图-横向柱状图")
        }

        Text("就业岗位分布", modifier = Modifier.padding(top = 20.dp), fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
        if (vipType == 2) {
            detailJob?.jobFx?.forEach { job ->
                Row(modifier = Modifier.fillMaxWidth().padding(top = 10.dp)) {
                    Text(job.jobName, modifier = Modifier.weight(1f), fontSize = 14.sp)
                    Text(job.ratioStr, color = Color(0xFFFF3830), fontSize = 14.sp)
                }
            }
        } else {
            VipPlaceholder("模糊背景图-表单")
        }
        // A Spacer with only padding takes up 80 dp of empty height at the bottom of the column.
        Spacer(modifier = Modifier.padding(bottom = 80.dp))
    }
}

/**
 * The rate is printed with Double's default toString, so 12.0 shows as 12.0% and 12.35 as 12.35%;
 * fangKuai gets the same raw value.
 */
@Composable
private fun RateRow(name: String, rate: Double) {
    Row(modifier = Modifier.fillMaxWidth().padding(top = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(name, modifier = Modifier.weight(1f), fontSize = 14.sp)
        fangKuai(rate)
        Text("$rate%", modifier = Modifier.padding(start = 8.dp), fontSize = 14.sp)
    }
}

/**
 * Loads the PNG named by the argument from assets/ChaXinChou through Coil, scaled to full width
 * with its aspect ratio kept.
 */
@Composable
private fun VipPlaceholder(name: String) {
    AsyncImage(
        model = "file:///android_asset/ChaXinChou/$name.png",
        contentDescription = "返回",
        modifier = Modifier.padding(top = 10.dp).fillMaxWidth(),
        contentScale = ContentScale.FillWidth
    )
}

/**
 * 把 0~100 的分数取到最近的一档（0~10 共 11 档）。
 */
fun zuiJin(score: Double): Int = (score / 10).roundToInt().coerceIn(0, 10)

/**
 * 环形仪表：imgIndex 档（0~10）点亮的弧长，中间显示分数，sizeDp 为直径。
 */
@Composable
fun ScoreRingGauge(imgIndex: Int, sizeDp: Int, score: Double) {
    Box(modifier = Modifier.size(sizeDp.dp), contentAlignment = Alignment.Center) {
        Canvas(modifier = Modifier.size(sizeDp.dp)) {
            // Stroke width is a tenth of the canvas's smaller side, e.g. 10 dp on a 100 dp gauge.
            val stroke = Stroke(width = size.minDimension / 10, cap = StrokeCap.Round)
            // Angles run clockwise from three o'clock, so 135 degrees is the lower left and a
            // 270-degree sweep ends at the lower right. The red arc shares that start, and 27
            // degrees per step fills the track exactly at index 10.
            drawArc(Color(0xFFEBEBEB), 135f, 270f, false, style = stroke)
            drawArc(Color(0xFFFF3830), 135f, 27f * imgIndex, false, style = stroke)
        }
        // Integer division sets the text size, e.g. sizeDp 100 gives 25 sp. The score itself is
        // rounded, not the bucket index.
        Text(score.roundToInt().toString(), fontSize = (sizeDp / 4).sp, fontWeight = FontWeight.Bold)
    }
}

/**
 * 小号仪表，用于完整指标页的各分项。
 */
@Composable
fun SmallScoreRingGauge(imgIndex: Int, sizeDp: Int, score: Double) {
    // Same geometry as ScoreRingGauge, but with a stroke one eighth of the side, a green arc and
    // non-bold text.
    Box(modifier = Modifier.size(sizeDp.dp), contentAlignment = Alignment.Center) {
        Canvas(modifier = Modifier.size(sizeDp.dp)) {
            val stroke = Stroke(width = size.minDimension / 8, cap = StrokeCap.Round)
            drawArc(Color(0xFFEBEBEB), 135f, 270f, false, style = stroke)
            drawArc(Color(0xFF1AB665), 135f, 27f * imgIndex, false, style = stroke)
        }
        Text(score.roundToInt().toString(), fontSize = (sizeDp / 4).sp)
    }
}
