/*
 * Renders the fill-strategy section of an AI report: a numbered heading, an overview card painted
 * over five radial gradients, and then four icon-titled blocks for region, school, major and
 * economic strategy. FillStrategySection reads FillStrategyData and passes three of its text
 * fields to StrategyCard, and its majorStrategy object to MajorStrategyCard. MajorStrategyCard
 * repeats the same icon, title and body layout but takes its body from
 * MajorStrategyData.description. Both card helpers load their 24dp icons from android_asset URIs
 * through Coil using the current Context. No state is held, so the output depends only on the
 * arguments.
 */
package cn.seltalio.gaokao.AI.widget.AIReportDetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.AI.FillStrategyData
import cn.seltalio.gaokao.AI.MajorStrategyData
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlin.math.max

/**
 * The index parameter only sets the heading number, so any section order is left to the caller.
 */
@Composable
fun FillStrategySection(
    fillStrategyData: FillStrategyData,
    index: Int =3
) {
    // The 16dp horizontal padding here applies to every child, so the cards below need no
    // horizontal padding of their own.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // "%02d" pads to at least two digits: the default 3 gives "03" and 12 gives "12",
            // while 123 prints in full as "123".
            Text(text = String.format("%02d", index), color = Color(0xFFFF6B35), fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Text(
                text = ".",
                color = Color(0xFFFF6B35),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(text = "填报策略设计", color = Color.Black, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }
        // The modifier order matters: clip comes before drawBehind so the gradients take the
        // rounded corners, and padding comes after drawBehind so the painted area includes the
        // 12dp inset around the text.
        Spacer(modifier = Modifier.height(16.dp))
        // 概述卡片，背景为多个径向渐变圆
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .drawBehind {
                    val width = size.width
                    val height = size.height
                    // Because the radius is the longer side, each corner gradient fades to white
                    // at the far edge. For example, a 300 by 120 card gives a radius of 300, so
                    // the top-left circle reaches exactly to (300, 0), and the center circle gets
                    // a radius of 210. The circles are opaque and are painted in the order
                    // written, so where they overlap, the later circle is the one that shows.
                    val maxRadius = max(width, height)

                    // 左上角
                    drawCircle(
                        brush = Brush.radialGradient(
                            colorStops = arrayOf(
                                0f to Color(0xFFFFF5F5),
                                1f to Color.White
                            ),
                            radius = maxRadius
                        ),
                        radius = maxRadius,
                        center = Offset(0f, 0f)
                    )

                    // 右上角
                    drawCircle(
                        brush = Brush.radialGradient(
                            colorStops = arrayOf(
                                0f to Color(0xFFF7FBF6),
                                1f to Color.White
                            ),
                            radius = maxRadius
                        ),
                        radius = maxRadius,
                        center = Offset(width, 0f)
                    )

                    // 左下角
                    drawCircle(
                        brush = Brush.radialGradient(
                            colorStops = arrayOf(
                                0f to Color(0xFFFFFAF5),
                                1f to Color.White
                            ),
                            radius = maxRadius
                        ),
                        radius = maxRadius,
                        center = Offset(0f, height)
                    )

                    // 右下角
                    drawCircle(
                        brush = Brush.radialGradient(
                            colorStops = arrayOf(
                                0f to Color(0xFFF3FBF7),
                                1f to Color.White
                            ),
                            radius = maxRadius
                        ),
                        radius = maxRadius,
                        center = Offset(width, height)
                    )

                    // 中心
                    drawCircle(
                        brush = Brush.radialGradient(
                            colorStops = arrayOf(
                                0f to Color(0xFFFDFCF5),
                                1f to Color.White
                            ),
                            radius = maxRadius * 0.7f
                        ),
                        radius = maxRadius * 0.7f,
                        center = Offset(width / 2, height / 2)
                    )
                }
                .padding(12.dp)
        ) {
            // The overview uses the same 13sp size and 20sp line height as the card bodies, so
            // that multi-line text has an even rhythm.
            Text(
                text = fillStrategyData.overview,
                color = Color(0xFF333333),
                fontSize = 13.sp,
                lineHeight = 20.sp
            )
        }
        // The gap after the overview card is 20dp, while the gaps between strategy blocks are
        // 16dp.
        Spacer(modifier = Modifier.height(20.dp))
        // 地域策略
        StrategyCard(
            iconUrl = "file:///android_asset/AI/图标-地域策略-24.png",
            title = "地域策略",
            description = fillStrategyData.regionStrategy
        )
        Spacer(modifier = Modifier.height(16.dp))
        // 院校策略
        StrategyCard(
            iconUrl = "file:///android_asset/AI/图标-院校策略-24.png",
            title = "院校策略",
            description = fillStrategyData.schoolStrategy
        )
        Spacer(modifier = Modifier.height(16.dp))
        // 专业策略
        MajorStrategyCard(
            majorData =  fillStrategyData.majorStrategy
        )
        Spacer(modifier = Modifier.height(16.dp))
        // 经济策略
        StrategyCard(
            iconUrl = "file:///android_asset/AI/图标-经济策略-24.png",
            title = "经济策略",
            description = fillStrategyData.economicStrategy
        )
    }
}

/**
 * 专业策略卡片组件
 */
@Composable
private fun MajorStrategyCard(
    majorData: MajorStrategyData
) {
    // Only majorData.description is read here; the icon and title are fixed instead of being
    // passed in as they are for StrategyCard.
    Column {
        // 标题
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The ImageRequest is built with the Context from LocalContext, so this call has to
            // stay inside composition.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/AI/图标-专业策略-24.png")
                    .build(),
                contentDescription = "偏好设置",
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = "专业策略",
                color = Color.Black,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium
            )
        }
        // This 8dp gap between the title row and the body matches the gap StrategyCard uses, which
        // keeps all four blocks aligned.
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = majorData.description,
            color = Color(0xFF333333),
            fontSize = 13.sp,
            lineHeight = 20.sp
        )
    }
}

/**
 * Shared layout for one strategy: a 24dp icon loaded from iconUrl with its title, then the body
 * description below.
 */
@Composable
private fun StrategyCard(iconUrl: String, title: String, description: String) {
    Column {
        // 标题
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // iconUrl is passed to Coil unchanged, so it may be any model Coil accepts; callers here
            // pass android_asset file URIs.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(iconUrl)
                    .build(),
                contentDescription = "偏好设置",
                modifier = Modifier.size(24.dp)
            )
            // The icon is fixed at 24dp and followed by an 8dp gap, so the title text begins 32dp
            // from the block's left edge.
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = title,
                color = Color.Black,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The description is shown exactly as given. An empty string still leaves the title row
        // and the 8dp spacer in place.
        Text(
            text = description,
            color = Color(0xFF333333),
            fontSize = 13.sp,
            lineHeight = 20.sp
        )
    }
}
