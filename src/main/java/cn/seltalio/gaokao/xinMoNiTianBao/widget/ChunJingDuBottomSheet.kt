/*
 * Shows a bottom sheet explaining the purity of a school or its group. ChunJingDuBottomSheet only
 * handles visibility and the dimmed backdrop that dismisses on tap. It hands every value to
 * ChunJingDuSheetContent, which can also be placed on its own. The content always shows the school
 * name and the purity text, coloured by RateColorUtil.getPurityColor. The label, type name and
 * remarks come from groupPurity, and a null groupPurity leaves just those two lines.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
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
import cn.seltalio.gaokao.network.models.GroupPurity
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * 纯净度说明面板：院校（专业组）的纯净度、类型与说明文字
 */
@Composable
fun ChunJingDuBottomSheet(
    visible: Boolean,
    onDismiss: () -> Unit,
    schoolName: String,
    purity: String,
    groupPurity: GroupPurity?
) {
    // When hidden, nothing is composed at all, so the backdrop and the content are gone rather
    // than just invisible.
    if (!visible) return
    // The backdrop fills the screen and pins the content to its bottom edge; a tap outside the
    // content calls onDismiss.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x80000000))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onDismiss
            ),
        contentAlignment = Alignment.BottomCenter
    ) {
        ChunJingDuSheetContent(onDismiss, schoolName, purity, groupPurity)
    }
}

@Composable
fun ChunJingDuSheetContent(
    onDismiss: () -> Unit,
    schoolName: String,
    purity: String,
    groupPurity: GroupPurity?
) {
    val context = LocalContext.current
    // The empty onClick stops taps on the sheet from falling through to the backdrop. The 44 dp
    // bottom padding is larger than the 20 dp used on the other sides.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {}
            )
            .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 44.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = "纯净度", fontSize = 17.sp, fontWeight = FontWeight.SemiBold, color = Color(0xFF333333))
            Spacer(modifier = Modifier.weight(1f))
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data("file:///android_asset/wode/图标-关闭-20-线-黑.png")
                    .build(),
                contentDescription = "关闭",
                modifier = Modifier
                    .size(20.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onDismiss
                    )
            )
        }
        Text(text = schoolName, modifier = Modifier.padding(top = 12.dp), color = Color(0xFF333333), fontSize = 15.sp)
        Row(modifier = Modifier.padding(top = 8.dp)) {
            Text(text = "纯净度: ", color = Color(0xFF666666), fontSize = 14.sp)
            // Only the purity value takes the colour returned for it; the caption before it stays
            // grey.
            Text(text = purity, color = RateColorUtil.getPurityColor(purity), fontSize = 14.sp)
            // The label is appended after a space when it is non-null; an empty label still adds
            // that space.
            groupPurity?.purityLabel?.let {
                Text(text = " $it", color = Color(0xFF666666), fontSize = 14.sp)
            }
        }
        // The type line appears only for a non-empty name. After it, each entry of remark1 and
        // then of remark2 gets its own grey line, with a null list treated as empty.
        groupPurity?.typeName?.takeIf { it.isNotEmpty() }?.let {
            Text(text = it, modifier = Modifier.padding(top = 8.dp), color = Color(0xFF666666), fontSize = 14.sp)
        }
        (groupPurity?.remark1.orEmpty() + groupPurity?.remark2.orEmpty()).forEach { remark ->
            Text(text = remark, modifier = Modifier.padding(top = 8.dp), color = Color(0xFF999999), fontSize = 13.sp, lineHeight = 20.sp)
        }
    }
}
