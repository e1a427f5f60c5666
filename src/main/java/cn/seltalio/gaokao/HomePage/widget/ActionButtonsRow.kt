/*
 * Builds the home page action area: a full-width banner image on top, then a 91dp row split into
 * two equal tappable cards drawn over image assets. Every tap target uses clickable with no
 * indication, so nothing ripples on press, and each one only forwards to a callback the caller
 * passes in. The left card reads isScoreFilled and aspiration to pick both its text and its click
 * target. The right card always shows fixed text and calls onGenerateClick.
 */
package cn.seltalio.gaokao.HomePage.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.network.models.AspirationList2026Response
import coil.compose.AsyncImage

/**
 * 首页按钮区：智能填报志愿大图，下方"我的志愿表"（展示第一张志愿表的名称和填写进度）与"生成定制方案"
 */
@Composable
fun ActionButtonsRow(
    onGenerateClick: () -> Unit = {},
    onEditClick: () -> Unit = {},
    onPlanClick: () -> Unit = {},
    onFillClick: () -> Unit = {},
    aspiration: AspirationList2026Response? = null,
    isScoreFilled: Boolean = false,
) {
    Column {
        // The banner forwards taps to onEditClick, not to any of the card callbacks.
        AsyncImage(
            model = "file:///android_asset/homePage/按钮-智能填报志愿.png",
            contentDescription = "修改成绩",
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onEditClick
                ),
            contentScale = ContentScale.Crop
        )
        // Both cards take weight(1f), so after the 12dp gap and 16dp side padding they split the
        // width evenly at a fixed 91dp height. Left card click cases: a filled score with a null
        // aspiration calls onFillClick; a filled score with an aspiration, or no score at all,
        // calls onPlanClick.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).height(91.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // 有成绩但还没有志愿表时去填报，否则打开志愿表
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = if (isScoreFilled && aspiration == null) onFillClick else onPlanClick
                    )
            ) {
                // The image fills the card with Fit, and the text column below is drawn over its
                // lower-left corner.
                AsyncImage(
                    model = "file:///android_asset/homePage/HomePageNew/按钮-我的志愿表.png",
                    contentDescription = "我的志愿表",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit
                )
                // Text sits 15dp in from the bottom-left and is capped at 170dp wide, so a long
                // table name ellipsizes on one line instead of spreading across the card.
                Column(modifier = Modifier.align(Alignment.BottomStart).padding(15.dp).width(170.dp)) {
                    // Three states: a score plus an aspiration shows the table name and its
                    // progress, a score alone shows a placeholder line, and no score asks for
                    // scores. A null name falls back to 我的志愿表; totalAccount 12 with a null
                    // maxAccount reads 已填写 12/45.
                    if (isScoreFilled && aspiration != null) {
                        Text(
                            text = aspiration.name ?: "我的志愿表",
                            fontSize = 12.sp,
                            lineHeight = 12.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                        // 总数缺省为 0，上限缺省为 45
                        Text(
                            text = "已填写 ${aspiration.totalAccount ?: 0}/${aspiration.maxAccount ?: 45}",
                            color = Color(0xFF999999),
                            fontSize = 10.sp,
                            lineHeight = 10.sp,
                            maxLines = 1
                        )
                    } else if (isScoreFilled) {
                        Text(
                            text = "你在智能填报中生成的志愿表会在这里展示",
                            color = Color(0xFF666666),
                            fontSize = 10.sp,
                            lineHeight = 12.sp
                        )
                    } else {
                        // This prompt is limited to two lines; the placeholder text above has no
                        // line limit.
                        Text(
                            text = "填写你的分数信息，生成专属志愿表",
                            color = Color(0xFF666666),
                            fontSize = 10.sp,
                            lineHeight = 12.sp,
                            maxLines = 2
                        )
                    }
                }
            }
            // The right card calls onGenerateClick regardless of score or aspiration state.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onGenerateClick
                    )
            ) {
                AsyncImage(
                    model = "file:///android_asset/homePage/HomePageNew/按钮-生成定制方案.png",
                    contentDescription = "生成定制方案",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit
                )
                // The fixed caption is overlaid at the bottom-left with the same 15dp inset as the
                // left card's text.
                Text(
                    text = "选择目标专业、大学、城市，领取专属志愿报告",
                    modifier = Modifier.align(Alignment.BottomStart).padding(15.dp),
                    color = Color(0xFF666666),
                    fontSize = 10.sp,
                    lineHeight = 12.sp
                )
            }
        }
    }
}
