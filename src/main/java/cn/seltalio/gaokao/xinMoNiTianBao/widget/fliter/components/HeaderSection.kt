/*
 * Draws the filter dialog's title row, with the title at the left and a close icon at the right
 * edge. Tapping the icon only calls onDismiss, so hiding the dialog is up to the caller.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * 学校筛选弹框标题栏：标题与关闭按钮
 */
@Composable
fun HeaderSection(onDismiss: () -> Unit) {
    // Coil's ImageRequest.Builder needs a Context to load the icon.
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 20.dp, end = 20.dp)
            .height(24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = "选择院校", fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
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
}
