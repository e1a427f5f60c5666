/*
 * Draws a two-by-two grid of tappable feature cards and sends each tap to a callback from the
 * caller. AIPlanBlock builds two equal-width rows of AIPlan cards, each with its own title,
 * description and bundled asset image URI. AIPlan draws one card: a fixed-height rounded box with
 * an image loaded through Coil, a bold title with a trailing arrow, and a grey description. The
 * first and fourth cards always call their callbacks. The second and third cards call theirs only
 * when vipLevel is exactly 2, and otherwise navigate to a VIP route.
 */
package cn.seltalio.gaokao.AI.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight

/**
 * AI智能方案项组件
 *
 * 用于显示智能方案的单项，自上而下包含：
 * - 60dp 正方形图片
 * - 标题行（主标题和小图标）
 * - 副标题
 *
 * @param modifier 外部传入的 Modifier
 * @param title 主标题文本
 * @param content 副标题/描述文本
 * @param imgUrl 图片地址
 * @param onClick 点击事件回调函数
 */
@Composable
fun AIPlan(
    modifier: Modifier,
    title: String,
    content: String,
    imgUrl: String,
    onClick: () -> Unit = {} // 点击事件，默认为空函数
) {
    // Modifier order matters here. border wraps background, so the stroke is painted over the
    // white fill rather than hidden by it. padding comes last, so the 10dp inset lies inside the
    // click area and taps on the card's edge still fire onClick. The height is fixed whatever the
    // text length, which keeps the cards in a row level.
    Column(
        modifier = modifier
            .height(135.dp)
            .border(
                width = 1.dp,
                color = Color(0xFFFFE0D0), // 浅橙边框
                shape = RoundedCornerShape(16.dp)
            )
            .background(
                color = Color.White,
                shape = RoundedCornerShape(16.dp)
            )
            // 点击时不显示水波纹
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .padding(10.dp)
    ) {
        // 60x60 正方形图片
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(imgUrl)
                .build(),
            contentDescription = title,
            modifier = Modifier.size(60.dp)
        )
        // 标题行
        Row(
            modifier              = Modifier.padding(top = 5.dp),
            verticalAlignment     = Alignment.CenterVertically
        ) {
            // 主标题（加粗）
            Text(
                text       = title,
                color      = Color.Black,
                fontSize   = 15.sp,
                fontWeight = FontWeight.Bold,
            )

            // Padding is applied after size, so it eats into the 16dp box and the arrow is drawn
            // in the remaining 12dp, offset 4dp from the title.
            Icon(
                imageVector        = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier           = Modifier
                    .size(16.dp)
                    .padding(start = 4.dp),
                tint               = Color.Black
            )
        }

        // 副标题
        Text(
            text       = content,
            modifier   = Modifier.padding(top = 4.dp),
            color      = Color(0xFF999999),
            fontSize   = 12.sp,
            lineHeight = 18.sp,
        )
    }
}

/**
 * AI智能方案块组件
 *
 * 以两行两列显示四个AI方案项：
 * 1. 生成定制方案
 * 2. 生成专属志愿表
 * 3. 志愿表风险评估
 * 4. 志愿录取分析
 *
 * @param navController 导航控制器，非VIP2用户点击第2、3项时用于跳转VIP页面
 * @param onGenerateCustomPlan 生成定制方案点击事件
 * @param onGenerateSpecialWish 生成专属志愿表点击事件
 * @param onRiskEvaluation 志愿风险评估点击事件
 * @param onNavigateToChat 志愿录取分析点击事件（导航到AI聊天）
 * @param vipLevel 会员等级，为2时第2、3项直接调用对应回调
 */
@Composable
fun AIPlanBlock(
    navController: NavController? = null,
    onGenerateCustomPlan: () -> Unit = {},
    onGenerateSpecialWish: () -> Unit = {},
    onRiskEvaluation: () -> Unit = {},
    onNavigateToChat: () -> Unit,
    vipLevel: Int? = null
) {
    val context = LocalContext.current

    // The 16dp horizontal padding applies to both rows, and 10dp separates the two rows
    // vertically.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Both cards have weight 1f, so they split the width left after the 10dp gap. For example,
        // on a 360dp screen: 360 − 32 padding − 10 gap = 318, giving about 159dp per card.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // 1. 生成定制方案
            AIPlan(
                modifier = Modifier
                    .weight(1f),
                title = "生成定制方案",
                content = "个性定制，打造最适合你的志愿方案",
                imgUrl = "file:///android_asset/AI/图标-生成定制方案-64.png",
                onClick = {
                    onGenerateCustomPlan()
                },
            )
            // 2. 生成专属志愿表 非VIP2用户会跳转VIP页面
            AIPlan(
                modifier = Modifier
                    .weight(1f),
                title = "生成专属志愿表",
                content = "根据成绩和偏好，为你一键生成专属志愿表",
                imgUrl = "file:///android_asset/AI/图标-生成专属志愿表-64.png",
                onClick = {
                    // 非VIP2用户跳转VIP页面
                    if (vipLevel != 2) {
                        // Any vipLevel other than 2, including the default null, ends up here. If
                        // navController is also null, the safe call skips navigation and the tap
                        // does nothing visible.
                        navController?.navigate("goVIP?vip=3")
                    } else {
                        // VIP2用户正常调用
                        onGenerateSpecialWish()
                    }
                }
            )
        }
        // The second row has the same layout as the first, so all four cards get the same width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // 3. 志愿表风险评估 非VIP2用户会跳转VIP页面
            AIPlan(
                modifier = Modifier
                    .weight(1f),
                title = "志愿表风险评估",
                content = "提前识别录取风险，填报更安心",
                imgUrl = "file:///android_asset/AI/图标-志愿表风险评估-64.png",
                onClick = {
                    // 非VIP2用户跳转VIP页面
                    if (vipLevel != 2) {
                        // This is the same gate as the second card: onRiskEvaluation runs only
                        // when vipLevel equals 2, and every other value goes to the same VIP
                        // route.
                        navController?.navigate("goVIP?vip=3")
                    } else {
                        // VIP2用户正常调用
                        onRiskEvaluation()
                    }
                }
            )
            // 4. 志愿录取分析
            AIPlan(
                modifier = Modifier
                    .weight(1f),
                title = "志愿录取分析",
                content = "多维分析录取概率，填报决策更有依据",
                imgUrl = "file:///android_asset/AI/图标-志愿录取分析-64.png",
                onClick = {
                    onNavigateToChat()
                }

            )
        }
    }
}
