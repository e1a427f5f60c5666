/*
 * Draws one tappable badge per job inside a flow row and styles each one by whether its id is in
 * the selected-id list. A tap passes the job and its selected flag, as read during this
 * composition, to toggleZhiYeSelection, which edits the shared list. Each badge's colours come
 * from that same flag, so they match the list as it was read when the content was composed.
 */
package cn.seltalio.gaokao.AI.widget.AIPrefer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cn.seltalio.gaokao.network.models.zhiYe

/**
 * Flow 内容渲染：负责展示每个岗位按钮
 */
@Composable
private fun FlowRowScope.ZhiYeFlowRowContent(
    zhiYeList: List<zhiYe>,
    selectedZhiYeIds: MutableState<List<Int>>
) {
    // 渲染岗位徽章按钮，支持选中与取消选中
    zhiYeList.forEach { zhiYe ->
        val isSelected = getSelectedZhiYeIds(selectedZhiYeIds).contains(zhiYe.id)
        // The accent colour used for a selected badge's border is reused below for its text, so
        // the outline and the label match.
        val borderColor = if (isSelected) Color(0xFFFF4C45) else Color(0xFFDBDBDB)
        val buttonContainerColor = if (isSelected) Color(0xFFFFF7F5) else Color.White

        // The clip comes before the border and background, so both are drawn inside the 8dp
        // rounded corners. The clickable has no indication, so a tap shows no feedback other than
        // the colour change.
        Box(
            modifier = Modifier
                .padding(4.dp)
                .fillMaxWidth(0.45f)
                .height(40.dp)
                .clip(RoundedCornerShape(8.dp))
                .border(0.5.dp, borderColor, RoundedCornerShape(8.dp))
                .background(buttonContainerColor)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { toggleZhiYeSelection(zhiYe, isSelected, selectedZhiYeIds) },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = zhiYe.name,
                color = when {
                    isSelected -> Color(0xFFFF4C45)
                    else -> Color(0xFF333333)
                },
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}
