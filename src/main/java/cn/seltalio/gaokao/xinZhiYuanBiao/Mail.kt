/*
 * Draws one full-width line of fixed text in light grey at 17sp; it takes no parameters, holds no
 * state and handles no input.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

@Composable
fun mailInputField() {
    Text(
        text = "\u8f93\u5165\u4f60\u7684\u90ae\u7bb1\u5730\u5740",
        modifier = Modifier.fillMaxWidth(),
        color = Color(0xFFBDBDBD),
        fontSize = 17.sp,
    )
}
