/*
 * Builds one long white Compose column that describes an occupation from a nullable majorDetail.
 * It shows an expandable summary, an overall score and rank, a five-axis radar chart, a banner
 * image, numbered job-content, ability and major-requirement lists, job-destination chips, and a
 * four-axis irreplaceability chart with matching progress bars. Data flows one way, from the
 * detail argument into Text, AsyncImage and Canvas calls. When detail is null, the lists render no
 * items and both chart polygons collapse to the chart centre. Three remembered booleans drive the
 * expand and collapse toggles, and the only outward signal is onClick, fired from the banner
 * image.
 */
package cn.seltalio.gaokao.chaZhiYe

import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.network.models.majorDetail
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlin.math.cos
import kotlin.math.sin

/**
 * The caller supplies onClick, and only the banner image invokes it. Every read of detail goes
 * through Kotlin's null-checked calls or an explicit null check, so a null detail still renders
 * the headings, dividers and empty chart grids.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ZhiYeJieShao(detail: majorDetail?, onClick: () -> Unit) {
    // Starts collapsed. remember keeps the flag across recompositions at this call site, but the
    // flag resets when the composable leaves composition.
    var majorExpanded by remember { mutableStateOf(false) }

    // The job-content and ability lists each have their own flag, so they expand independently of
    // each other and of the summary text.
    var jobExpanded by remember { mutableStateOf(false) }
    var abilityExpanded by remember { mutableStateOf(false) }

    // Every section below is stacked in this one column, in the order it appears on screen.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
    ) {
        Text(
            "职业概述",
            modifier = Modifier.padding(top = 20.dp, start = 20.dp),
            fontWeight = FontWeight.Bold,
            fontSize = 17.sp
        )
        // While collapsed, the remark is cut to five lines with an ellipsis. While expanded, the
        // 1000-line cap acts as no practical limit. The toggle row below is shown however long the
        // remark is, even when it fits in five lines.
        Text(
            "${detail?.majorRemark}",
            modifier = Modifier.padding(top = 20.dp, start = 20.dp, bottom = 0.dp, end = 20.dp),
            fontSize = 16.sp,
            maxLines = if (majorExpanded) 1000 else 5,
            overflow = TextOverflow.Ellipsis,
            color = Color(0xFF666666)

        )
        Row(
            horizontalArrangement = Arrangement.Center,
            modifier = Modifier
                .padding(
                    top = 10.dp, bottom = 20.dp
                )
                .height(20.dp)
                .fillMaxWidth()
        ) {
            // The label and the arrow icon toggle the same flag, so a tap on either flips the
            // state. The branch swaps the label text and switches between the down-arrow and
            // up-arrow assets.
            if (majorExpanded == false) {
                Text(
                    text = "展开全部",
                    fontSize = 14.sp,
                    modifier = Modifier
                        .clickable { majorExpanded = !majorExpanded },

                    )
                val image = "file:///android_asset/xiuGaiChengJi/图标-下.png"
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(image).build(),
                    contentDescription = "返回",
                    modifier = Modifier
                        .padding(start = 2.dp)
                        .size(16.dp)
                        .clickable { majorExpanded = !majorExpanded }
                )
            }
            else{
                Text(
                    text = "收起",
                    fontSize = 14.sp,
                    modifier = Modifier
                        .clickable { majorExpanded = !majorExpanded },

                    )
                val image = "file:///android_asset/xiuGaiChengJi/图标-上.png"
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(image).build(),
                    contentDescription = "返回",
                    modifier = Modifier
                        .padding(start = 2.dp)
                        .size(16.dp)
                        .clickable { majorExpanded = !majorExpanded }
                )

            }

        }


        // Thick light-grey dividers like this one separate each section of the page.
        HorizontalDivider(
            thickness = 10.dp,
            color = Color(0xFFf5f5f5),
            modifier = Modifier.fillMaxWidth()
        )

        Text(
            "职业综合评分",
            modifier = Modifier.padding(top = 20.dp, start = 20.dp),
            fontWeight = FontWeight.Bold,
            fontSize = 17.sp
        )
        // Two halves with weight 0.5 each, split by a thin vertical divider. The composite score
        // sits on the left and the rank on the right, each centred in its half.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(top = 20.dp)
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
        ) {
            Column(
                modifier = Modifier.weight(0.5f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "综合评分",
                    color = Color(0xFF999999),
                    fontSize = 12.sp
                )
                // Bottom alignment in a fixed 22dp row puts the 24sp number and the 12sp unit on a
                // common bottom edge.
                Row(
                    modifier = Modifier.height(22.dp),
                    verticalAlignment = Alignment.Bottom
                ) {
                    // The value comes from a string template, so it appears as its toString
                    // renders it, with no rounding or unit conversion here.
                    Text(
                        text = "${detail?.indicator?.comprehensiveEvaluation}",
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Text(
                        text = "分",
                        fontSize = 12.sp,
                    )
                }
            }
            VerticalDivider(
                modifier = Modifier.height(46.dp),
                thickness = 0.5.dp,
                color = Color(0xFFf5f5f5)
            )
            Column(
                modifier = Modifier.weight(0.5f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "职业排名",
                    color = Color(0xFF999999),
                    fontSize = 12.sp
                )
                Row(
                    modifier = Modifier.height(22.dp),
                    verticalAlignment = Alignment.Bottom
                ) {
                    // The two decorative images flank the rank number. They take the row's 22dp
                    // height, with 10dp of padding toward the number.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data("file:///android_asset/chaZhuanYe/麦穗-左.png")
                            .build(),
                        contentDescription = "返回",
                        modifier = Modifier
                            .padding(end = 10.dp)
                            .height(22.dp)
                    )
                    Text(
                        text = "${detail?.indicator?.sort}",
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Normal
                    )
                    Text(
                        text = "位",
                        fontSize = 12.sp,
                    )
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data("file:///android_asset/chaZhuanYe/麦穗-右.png")
                            .build(),
                        contentDescription = "返回",
                        modifier = Modifier
                            .padding(start = 10.dp)
                            .height(22.dp)
                    )
                }
            }

        }
        // A fixed 200dp box holds the first radar chart. Its Canvas has weight 1 in the row, so it
        // takes the full width.
        Box(
            modifier = Modifier
                .padding()
                .height(200.dp)
                .fillMaxWidth()
                .background(Color.White)
        ) {
            Column {
                // 各维度得分除以20，换算为雷达图刻度
                val scores = detail?.indicator?.let {
                    // Each score is divided by 20, so a score of 100 maps to 5, the outermost of
                    // five rings. For example, 80 becomes 4.0 and reaches the fourth ring. The
                    // order of this list fixes which axis each score uses, and it must match the
                    // dimensions list index for index. A null indicator yields five zeros.
                    listOf(
                        it.demandDistribution.toFloat() / 20f,
                        it.salaryConvergence.toFloat() / 20f,
                        it.demandStabilization.toFloat() / 20f,
                        it.salaryLevel.toFloat() / 20f,
                        it.premiumStabilization.toFloat() / 20f
                    )
                } ?: listOf(0f, 0f, 0f, 0f, 0f)

                // 维度显示名称
                val dimensions = listOf(
                    "需求分布均衡度",
                    "薪资离散系数",
                    "需求稳定性",
                    "薪资水平指数",
                    "溢价稳定性"
                )
                // The same orange is used for the polygon fill, its outline and, through
                // valuePaint, the score numbers.
                val radarColor = Color(0xFFFF7040)

                Row(modifier = Modifier.fillMaxWidth()) {
                    // 绘制雷达图
                    Canvas(
                        modifier = Modifier
                            .padding()
                            .height(200.dp)
                            .weight(1f)
                    ) {
                        // The centre of the drawing area, in pixels.
                        val center = Offset(size.width / 2f, size.height / 2f)
                        // The radius is three quarters of half the shorter side, which leaves a
                        // margin for the text drawn around the polygon. A 400 by 200 px canvas
                        // gives 200 / 2 * 0.75 = 75 px.
                        val radius = minOf(size.width, size.height) / 2f * 0.75f

                        // 背景同心圆
                        for (level in 1..5) {
                            // Five rings at 1/5, 2/5 … 5/5 of the radius, one ring for each 20
                            // points of score.
                            drawCircle(
                                color = Color.LightGray,
                                radius = level * radius / 5f,
                                center = center,
                                style = Stroke(width = 1f)
                            )
                        }
                        // 轴线，从正上方开始每72度一条
                        for (i in 0 until 5) {
                            // Subtracting 90 degrees starts the first axis straight up. Screen y
                            // grows downward, so increasing angles run clockwise, which gives axes
                            // at -90, -18, 54, 126 and 198 degrees.
                            val angle = Math.toRadians(i * 72.0 - 90.0)
                            drawLine(
                                color = Color.LightGray,
                                start = center,
                                end = Offset(
                                    center.x + (cos(angle) * radius).toFloat(),
                                    center.y + (sin(angle) * radius).toFloat()
                                ),
                                strokeWidth = 1f
                            )
                        }

                        // 得分多边形
                        val path = Path()
                        // The vertices use the same angles as the axes, so vertex i lies on axis i
                        // at a distance proportional to its score.
                        for (i in scores.indices) {
                            val angle = Math.toRadians(i * 72.0 - 90.0)
                            // scores[i] is already on the 0 to 5 scale, so r = scores[i] * radius
                            // / 5. With a radius of 75 px and a score of 4.0, r = 60 px.
                            val r = scores[i] * radius / 5f
                            val x = center.x + (cos(angle) * r).toFloat()
                            val y = center.y + (sin(angle) * r).toFloat()
                            if (i == 0) path.moveTo(x, y)
                            else path.lineTo(x, y)
                        }
                        // Closing the path joins the last vertex back to the first, so the fill
                        // covers a full pentagon.
                        path.close()
                        // The translucent fill is drawn first and the solid 3px outline on top, so
                        // the edge stays fully opaque over the fill.
                        drawPath(path, color = radarColor.copy(alpha = 0.35f))
                        drawPath(path, color = radarColor, style = Stroke(width = 3f))

                        // Android Paint objects are needed because the text is drawn through the
                        // native canvas. 10sp is converted to pixels with the draw scope's
                        // density.
                        val valuePaint = Paint().apply {
                            isAntiAlias = true
                            textSize = 10.sp.toPx()
                            color = android.graphics.Color.parseColor("#FF7040")
                        }
                        // The label paint differs from the value paint only in its grey colour.
                        // Alignment for both is set for each vertex in the loop below.
                        val labelPaint = Paint().apply {
                            isAntiAlias = true
                            textSize = 10.sp.toPx()
                            color = android.graphics.Color.GRAY
                        }

                        // 数值与标签，按所在角度调整对齐与偏移
                        for (i in scores.indices) {
                            val angleDeg = i * 72.0 - 90.0
                            val angle = Math.toRadians(angleDeg)
                            val r = scores[i] * radius / 5f
                            val x = center.x + (cos(angle) * r).toFloat()
                            var y = center.y + (sin(angle) * r).toFloat()
                            // Multiplying by 20 restores the original score, formatted with no
                            // decimals. For example, 4.35 becomes "87".
                            val valueText = String.format("%.0f", scores[i] * 20)
                            val label = dimensions[i]
                            val offset = 8.dp.toPx()
                            // Text is anchored to the score vertex, not to the axis end, so it
                            // moves inward and outward with the score. The right-side vertices
                            // (-18, 54) are left-aligned and the left-side ones (126, 198)
                            // right-aligned, so the text extends away from the chart; the top
                            // vertex is centred. These exact double matches hold because i * 72.0
                            // - 90.0 produces exactly these values.
                            val align = when (angleDeg) {
                                -90.0 -> Paint.Align.CENTER
                                -18.0 -> Paint.Align.LEFT
                                54.0 -> Paint.Align.LEFT
                                126.0 -> Paint.Align.RIGHT
                                198.0 -> Paint.Align.RIGHT
                                else -> Paint.Align.CENTER
                            }
                            valuePaint.textAlign = align
                            labelPaint.textAlign = align
                            // Left-aligned and right-aligned text is pushed 8dp further out
                            // horizontally so it does not sit on the vertex. Centred text stays at
                            // x.
                            val (valueX, labelX) = when (angleDeg) {
                                -90.0 -> Pair(x, x)
                                -18.0 -> Pair(x + offset, x + offset)
                                54.0 -> Pair(x + offset, x + offset)
                                126.0 -> Pair(x - offset, x - offset)
                                198.0 -> Pair(x - offset, x - offset)
                                else -> Pair(x, x)
                            }
                            // Here y becomes the value's baseline. The top value rises 15dp to
                            // clear the polygon, the two lower vertices drop 15dp below it, and
                            // the two upper side vertices rise 5dp.
                            when (angleDeg) {
                                -90.0 -> y -= 15.dp.toPx()
                                -18.0 -> y -= 5.dp.toPx()
                                54.0 -> y += 15.dp.toPx()
                                126.0 -> y += 15.dp.toPx()
                                198.0 -> y -= 5.dp.toPx()
                            }
                            // The label baseline sits one value-text height plus 2dp below the
                            // value baseline, so each value reads directly above its dimension
                            // name.
                            val labelY = valuePaint.textSize + y + 2.dp.toPx()
                            // drawText takes a baseline y, not a top edge, so the vertical offsets
                            // above are measured between baselines.
                            drawContext.canvas.nativeCanvas.drawText(valueText, valueX, y, valuePaint)
                            drawContext.canvas.nativeCanvas.drawText(label, labelX, labelY, labelPaint)
                        }
                    }
                }
            }
        }
        // The banner image is cropped to fill the width, less 10dp of padding on each side.
        val image = "file:///android_asset/ChaXinChou/广告图.png"
        // A remembered interaction source paired with a null indication removes the press ripple.
        // A tap only calls onClick.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(image).build(),
            contentDescription = "返回",
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onClick() }
        )
        HorizontalDivider(
            thickness = 10.dp,
            color = Color(0xFFf5f5f5),
            modifier = Modifier.fillMaxWidth()
        )

        //工作内容
        Text(
            "工作内容",
            modifier = Modifier.padding(top = 20.dp, start = 20.dp),
            fontWeight = FontWeight.Bold,
            fontSize = 17.sp
        )
        // coerceAtMost(3) caps the loop at three items, and the size ?: 0 fallback makes it run
        // zero times for a null list. A list of two shows items 1 and 2; a list of five shows
        // items 1 to 3 here and the rest below.
        for (i in 0 until (detail?.jobContents?.size?:0).coerceAtMost(3)) { // 取最小值避免越界
            val job = detail?.jobContents?.get(i)
            Text(
                "${i + 1}. ${job?.title}",
                modifier = Modifier.padding(top = 20.dp, start = 20.dp, end = 20.dp),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            Text(
                text = job?.remark ?: "",
                modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                color = Color(0xFF999999),
                fontSize = 14.sp
            )
        }

        // 2. 处理超过3个的情况（展开/收起）
        if ((detail?.jobContents?.size?:0) > 3) {
            // Items past the third appear only while expanded. With five items, the loop runs for
            // i = 0 and 1, reads indices 3 and 4, and numbers them 4. and 5., continuing the first
            // three.
            if (jobExpanded) {
                // 展开剩余文本（从索引3到末尾）
                for (i in 0 until (detail?.jobContents?.size ?: 0)-3) {
                    val job = detail?.jobContents?.get(i+3)
                    Text(
                        "${i+4}. ${job?.title}",
                        modifier = Modifier.padding(top = 20.dp, start = 20.dp, end = 20.dp),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Text(
                        text = job?.remark ?: "",
                        modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                        color = Color(0xFF999999),
                        fontSize = 14.sp
                    )
                }
            }
            // This toggle row exists only when the list has more than three items, so shorter
            // lists show no expand control and no 20dp bottom padding.
            Row(
                horizontalArrangement = Arrangement.Center,
                modifier = Modifier
                    .padding(top = 10.dp, bottom = 20.dp)
                    .height(20.dp)
                    .fillMaxWidth()
            ) {
                if (!jobExpanded) {
                    // 收起状态显示"展开全部"按钮
                    Text(
                        text = "展开全部",
                        fontSize = 14.sp,
                        modifier = Modifier
                            .clickable { jobExpanded = !jobExpanded },

                        )
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data("file:///android_asset/xiuGaiChengJi/图标-下.png")
                            .build(),
                        contentDescription = "返回",
                        modifier = Modifier
                            .padding(start = 2.dp)
                            .size(16.dp)
                            .clickable { jobExpanded = !jobExpanded }
                    )
                } else {
                    Text(
                        text = "收起",
                        fontSize = 14.sp,
                        modifier = Modifier
                            .clickable { jobExpanded = !jobExpanded },
                    )
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data("file:///android_asset/xiuGaiChengJi/图标-上.png")
                            .build(),
                        contentDescription = "返回",
                        modifier = Modifier
                            .padding(start = 2.dp)
                            .size(16.dp)
                            .clickable { jobExpanded = !jobExpanded }
                    )
                }
            }
        }
        HorizontalDivider(
            thickness = 10.dp,
            color = Color(0xFFf5f5f5),
            modifier = Modifier.fillMaxWidth()
        )

        Text(
            "能力要求",
            modifier = Modifier.padding(top = 20.dp, start = 20.dp),
            fontWeight = FontWeight.Bold,
            fontSize = 17.sp
        )

        // 1. 安全渲染前3项（即使总数组小于3）
        for (i in 0 until (detail?.abilityContents?.size?:0).coerceAtMost(3)) { // 取最小值避免越界
            // This block repeats the job-content logic but reads abilityContents and toggles
            // abilityExpanded. The local name job is reused here for an ability item.
            val job = detail?.abilityContents?.get(i)
            Text(
                "${i + 1}. ${job?.title}",
                modifier = Modifier.padding(top = 20.dp, start = 20.dp, end = 20.dp),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            Text(
                text = job?.remark ?: "",
                modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                color = Color(0xFF999999),
                fontSize = 14.sp
            )
        }

        // 2. 处理超过3个的情况（展开/收起）
        if ((detail?.abilityContents?.size?:0) > 3) {
            // The split matches the job section: indices 3 onward are shown only while
            // abilityExpanded is true, numbered from 4.
            if (abilityExpanded) {
                // 展开剩余文本（从索引3到末尾）
                for (i in 0 until (detail?.abilityContents?.size ?: 0)-3) {
                    val job = detail?.abilityContents?.get(i+3)
                    Text(
                        "${i+4}. ${job?.title}",
                        modifier = Modifier.padding(top = 20.dp, start = 20.dp, end = 20.dp),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Text(
                        text = job?.remark ?: "",
                        modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                        color = Color(0xFF999999),
                        fontSize = 14.sp
                    )
                }
            }
            Row(
                horizontalArrangement = Arrangement.Center,
                modifier = Modifier
                    .padding(top = 10.dp, bottom = 20.dp)
                    .height(20.dp)
                    .fillMaxWidth()
            ) {
                if (!abilityExpanded) {
                    // 收起状态显示"展开全部"按钮
                    Text(
                        text = "展开全部",
                        fontSize = 14.sp,
                        modifier = Modifier
                            .clickable { abilityExpanded = !abilityExpanded },

                        )
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data("file:///android_asset/xiuGaiChengJi/图标-下.png")
                            .build(),
                        contentDescription = "返回",
                        modifier = Modifier
                            .padding(start = 2.dp)
                            .size(16.dp)
                            .clickable { abilityExpanded = !abilityExpanded }
                    )
                } else {
                    Text(
                        text = "收起",
                        fontSize = 14.sp,
                        modifier = Modifier
                            .clickable { abilityExpanded = !abilityExpanded },
                    )
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data("file:///android_asset/xiuGaiChengJi/图标-上.png")
                            .build(),
                        contentDescription = "返回",
                        modifier = Modifier
                            .padding(start = 2.dp)
                            .size(16.dp)
                            .clickable { abilityExpanded = !abilityExpanded }
                    )
                }
            }
        }
        HorizontalDivider(
            thickness = 10.dp,
            color = Color(0xFFf5f5f5),
            modifier = Modifier.fillMaxWidth()
        )

        //专业要求
        Text(
            "专业要求",
            modifier = Modifier.padding(top = 20.dp, start = 20.dp),
            fontWeight = FontWeight.Bold,
            fontSize = 17.sp)
        // Major requirements are listed in full, with no cap and no toggle. A null list renders
        // nothing after the heading.
        for (i in 0 until (detail?.majorContent?.size ?: 0)) {
            val item = detail?.majorContent?.get(i)
            Text(
                "${i + 1}. ${item?.title}",
                modifier = Modifier.padding(top = 20.dp, start = 20.dp, end = 20.dp),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            Text(
                text = item?.remark ?: "",
                modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                color = Color(0xFF999999),
                fontSize = 14.sp
            )
        }
        // This divider carries its own 20dp top padding. The sections above get their bottom gap
        // from a toggle row's padding, but this list has no toggle row.
        HorizontalDivider(
            thickness = 10.dp,
            color = Color(0xFFf5f5f5),
            modifier = Modifier
                .padding(top = 20.dp)
                .fillMaxWidth()
        )
        Text(
            "就业去向",
            modifier = Modifier.padding(top = 20.dp, start = 20.dp),
            fontWeight = FontWeight.Bold,
            fontSize = 17.sp
        )
        // Chips wrap onto new lines as the width runs out. Wrapped rows are 10dp apart, and each
        // chip's own 10dp end padding spaces the chips within a row.
        FlowRow(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            for (i in 0 until (detail?.jobList?.size ?: 0)) {
                // Modifier order matters here. Padding before background forms the outer gap, and
                // padding after it forms the grey chip's inner margin.
                Box(
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .background(Color(0xFFf5f5f5))
                        .padding(horizontal = 10.dp, vertical = 5.dp)
                ) {
                    // Falls back to an empty string if the lookup yields null.
                    val jobName: String = detail?.jobList?.get(i) ?: ""
                    Text(jobName, modifier = Modifier.align(Alignment.Center), fontSize = 12.sp)
                }
            }
        }
        HorizontalDivider(
            thickness = 10.dp,
            color = Color(0xFFf5f5f5),
            modifier = Modifier.fillMaxWidth()
        )
        Text(
            "职业不可替代指数",
            modifier = Modifier.padding(top = 20.dp, start = 20.dp),
            fontWeight = FontWeight.Bold,
            fontSize = 17.sp
        )

        // A 228dp box holds the four-axis chart on the left and the score summary with bars on the
        // right. The trailing 20dp padding keeps the bars off the box's right edge.
        Box(
            modifier = Modifier
                .padding(top = 10.dp)
                .height(228.dp)
                .fillMaxWidth()
                .background(Color.White)
                .padding(end = 20.dp)
        ) {
            Column {
                // 各维度得分除以20，换算为雷达图刻度
                val scores = detail?.run {
                    // Uses the same divide-by-20 scaling as the first chart. The run block reads
                    // the fields straight off detail, and a null detail gives four zeros. The
                    // order must line up with the dimensions list and with the axis angles below.
                    listOf(
                        taskStruct.toFloat() / 20,
                        innovationDemand.toFloat() / 20,
                        socialComplexity.toFloat() / 20,
                        environmentalAdaptation.toFloat() / 20,
                    )
                } ?: listOf(0f, 0f, 0f, 0f)

                // 定义维度名称（注意换行符）
                val dimensions = listOf(
                    "任务结构化\n程度",
                    "创新需求强度",
                    "社交\n复杂度",
                    "环境适应性"
                )
                val radarColor = Color(0xFFFF7040)

                // The chart takes 60% of the row width and the summary column 40%, through weights
                // 0.6 and 0.4.
                Row {
                    // 绘制四叉雷达图
                    Canvas(
                        modifier = Modifier
                            .padding(end = 20.dp)
                            .height(200.dp)
                            .weight(0.6f)
                    ) {
                        // The centre of this Canvas, which is 200dp tall and 60% of the row width.
                        val center = Offset(size.width / 2f, size.height / 2f)
                        // The same radius rule as the first chart, computed from this Canvas's own
                        // size.
                        val radius = minOf(size.width, size.height) / 2f * 0.75f

                        // 背景同心圆
                        for (level in 1..5) {
                            drawCircle(
                                color = Color.LightGray,
                                radius = level * radius / 5,
                                center = center,
                                style = Stroke(width = 1f)
                            )
                        }
                        // 轴线，从正右方开始每90度一条
                        for (i in 0 until 4) {
                            // There is no -90 offset here. The first axis points right, and
                            // because y grows downward the others follow clockwise: bottom (90),
                            // left (180) and top (270).
                            val angle = Math.toRadians(i * 90.0)
                            drawLine(
                                color = Color.LightGray,
                                start = center,
                                end = Offset(
                                    center.x + (cos(angle) * radius).toFloat(),
                                    center.y + (sin(angle) * radius).toFloat()
                                ),
                                strokeWidth = 1f
                            )
                        }

                        // 得分多边形
                        val path = Path()
                        for (i in scores.indices) {
                            // Index 0 lies on the right axis, 1 at the bottom, 2 on the left and 3
                            // at the top, so the polygon is a quadrilateral.
                            val angle = Math.toRadians(i * 90.0)
                            val r = scores[i] * radius / 5f
                            val x = center.x + (cos(angle) * r).toFloat()
                            val y = center.y + (sin(angle) * r).toFloat()
                            if (i == 0) path.moveTo(x, y)
                            else path.lineTo(x, y)
                        }
                        // Closing and drawing mirror the first chart: the translucent fill first,
                        // then the solid outline over it.
                        path.close()
                        drawPath(path, color = radarColor.copy(alpha = 0.35f))
                        drawPath(path, color = radarColor, style = Stroke(width = 3f))

                        // The text here is 12sp, larger than the first chart's 10sp. The pixel
                        // size also sets the line spacing used for the labels.
                        val valuePaint = Paint().apply {
                            isAntiAlias = true
                            textSize = 12.sp.toPx()
                            color = android.graphics.Color.parseColor("#FF7040")
                        }
                        val labelPaint = Paint().apply {
                            isAntiAlias = true
                            textSize = 12.sp.toPx()
                            color = android.graphics.Color.GRAY
                        }

                        // 数值与标签，按所在角度调整对齐与偏移；标签可按换行符分多行
                        for (i in scores.indices) {
                            val angleDeg = i * 90.0
                            val angle = Math.toRadians(angleDeg)
                            val r = scores[i] * radius / 5f
                            val x = center.x + (cos(angle) * r).toFloat()
                            val y = center.y + (sin(angle) * r).toFloat()
                            // The restored whole-number score; 分 is appended when it is drawn.
                            val valueText = String.format("%.0f", scores[i] * 20f)
                            val label = dimensions[i]
                            // A 12dp offset serves two purposes: it pushes side text outward and
                            // lifts side values above their vertex.
                            val offset = 12.dp.toPx()
                            // Right-vertex text extends rightward and left-vertex text leftward,
                            // while top and bottom text stays centred. The else branch is not
                            // reached for these four exact angles.
                            val align = when (angleDeg) {
                                0.0 -> Paint.Align.LEFT
                                90.0 -> Paint.Align.CENTER
                                180.0 -> Paint.Align.RIGHT
                                270.0 -> Paint.Align.CENTER
                                else -> Paint.Align.CENTER
                            }
                            valuePaint.textAlign = align
                            labelPaint.textAlign = align
                            // Only the side vertices shift horizontally, by 12dp outward. Top and
                            // bottom text stays on the vertex's x.
                            val (valueX, labelX) = when (angleDeg) {
                                0.0 -> Pair(x + offset, x + offset)
                                180.0 -> Pair(x - offset, x - offset)
                                else -> Pair(x, x)
                            }
                            // The bottom value sits 20dp below its vertex, the top value 20dp
                            // above, and the side values 12dp above. For a bottom vertex at y =
                            // 300 px and density 2, valueY = 300 + 40 = 340 px.
                            val valueY = when (angleDeg) {
                                90.0 -> 20.dp.toPx() + y
                                270.0 -> y - 20.dp.toPx()
                                else -> y - offset
                            }
                            // The first label line starts one text height below the value
                            // baseline. labelY is a var because multi-line labels move it down
                            // line by line.
                            var labelY = valuePaint.textSize + valueY
                            drawContext.canvas.nativeCanvas.drawText(valueText + "分", valueX, valueY, valuePaint)
                            // The native drawText draws a single line and does not break on \n.
                            // Labels containing a newline are therefore split, and each line is
                            // drawn one text height plus 2dp lower than the last.
                            if (label.contains("\n")) {
                                for (line in label.split("\n")) {
                                    drawContext.canvas.nativeCanvas.drawText(line, labelX, labelY, labelPaint)
                                    labelY += 2.dp.toPx() + labelPaint.textSize
                                }
                            } else {
                                drawContext.canvas.nativeCanvas.drawText(label, labelX, labelY, labelPaint)
                            }
                        }
                    }
                    // The summary column fills the row height and centres its contents vertically
                    // beside the chart.
                    Column(
                        modifier = Modifier
                            .padding(start = 20.dp)
                            .weight(0.4f)
                            .fillMaxHeight(),
                        verticalArrangement = Arrangement.Center
                    ) {
                        // A fixed 30dp header row, bottom-aligned so the 30sp number and the 12sp
                        // unit share a bottom edge.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(30.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Bottom
                        ) {
                            AsyncImage(
                                model = ImageRequest.Builder(LocalContext.current)
                                    .data("file:///android_asset/chaZhuanYe/麦穗-左.png")
                                    .build(),
                                contentDescription = "返回",
                                modifier = Modifier
                                    .padding(end = 10.dp)
                                    .height(22.dp)
                            )
                            // The overall irreplaceability value, interpolated as text between the
                            // two decorative images.
                            Text(
                                text = "${detail?.irreplaceableRate}",
                                fontSize = 30.sp,
                                fontWeight = FontWeight.Normal
                            )
                            Text(
                                text = "分",
                                fontSize = 12.sp
                            )
                            AsyncImage(
                                model = ImageRequest.Builder(LocalContext.current)
                                    .data("file:///android_asset/chaZhuanYe/麦穗-右.png")
                                    .build(),
                                contentDescription = "返回",
                                modifier = Modifier
                                    .padding(start = 10.dp)
                                    .height(22.dp)
                            )
                        }

                        Row(
                            modifier = Modifier
                                .padding(top = 15.dp)
                                .fillMaxWidth()
                                .height(17.dp),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            // Each dimension repeats the same pair: a row with the name and score,
                            // pushed to opposite ends by a weighted Spacer, then a 2dp bar.
                            Text("任务结构化程度", color = Color(0xFF666666), fontSize = 12.sp)
                            Spacer(modifier = Modifier.weight(1f))
                            Text("${detail?.taskStruct}分", color = Color(0xFF666666), fontSize = 12.sp)
                        }
                        Box(
                            modifier = Modifier
                                .padding(top = 5.dp)
                                .fillMaxWidth()
                                .height(2.dp)
                                .background(Color(0xFFFFD5C7))
                        ) {
                            // The orange fill covers the score's share of 100 of the pale track's
                            // width; for example, a score of 65 fills 0.65 of it. A null detail
                            // gives an empty track.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth(if (detail != null) detail.taskStruct / 100f else 0f)
                                    .height(2.dp)
                                    .background(Color(0xFFFF7040))
                            )
                        }

                        Row(
                            modifier = Modifier
                                .padding(top = 15.dp)
                                .fillMaxWidth()
                                .height(17.dp),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            Text("创新需求强度", color = Color(0xFF666666), fontSize = 12.sp)
                            Spacer(modifier = Modifier.weight(1f))
                            Text("${detail?.innovationDemand}分", color = Color(0xFF666666), fontSize = 12.sp)
                        }
                        Box(
                            modifier = Modifier
                                .padding(top = 5.dp)
                                .fillMaxWidth()
                                .height(2.dp)
                                .background(Color(0xFFFFD5C7))
                        ) {
                            // The same bar for innovation demand, with its width set to
                            // innovationDemand / 100 of the track.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth(if (detail != null) detail.innovationDemand / 100f else 0f)
                                    .height(2.dp)
                                    .background(Color(0xFFFF7040))
                            )
                        }

                        Row(
                            modifier = Modifier
                                .padding(top = 15.dp)
                                .fillMaxWidth()
                                .height(17.dp),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            Text("社交复杂度", color = Color(0xFF666666), fontSize = 12.sp)
                            Spacer(modifier = Modifier.weight(1f))
                            Text("${detail?.socialComplexity}分", color = Color(0xFF666666), fontSize = 12.sp)
                        }
                        Box(
                            modifier = Modifier
                                .padding(top = 5.dp)
                                .fillMaxWidth()
                                .height(2.dp)
                                .background(Color(0xFFFFD5C7))
                        ) {
                            // The same bar for social complexity, with its width set to
                            // socialComplexity / 100 of the track.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth(if (detail != null) detail.socialComplexity / 100f else 0f)
                                    .height(2.dp)
                                    .background(Color(0xFFFF7040))
                            )
                        }

                        Row(
                            modifier = Modifier
                                .padding(top = 15.dp)
                                .fillMaxWidth()
                                .height(17.dp),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            Text("环境适应性", color = Color(0xFF666666), fontSize = 12.sp)
                            Spacer(modifier = Modifier.weight(1f))
                            Text("${detail?.environmentalAdaptation}分", color = Color(0xFF666666), fontSize = 12.sp)
                        }
                        Box(
                            modifier = Modifier
                                .padding(top = 5.dp)
                                .fillMaxWidth()
                                .height(2.dp)
                                .background(Color(0xFFFFD5C7))
                        ) {
                            // The same bar for environmental adaptation, with its width set to
                            // environmentalAdaptation / 100 of the track.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth(if (detail != null) detail.environmentalAdaptation / 100f else 0f)
                                    .height(2.dp)
                                    .background(Color(0xFFFF7040))
                            )
                        }
                    }
                }
            }
        }

    }

}
