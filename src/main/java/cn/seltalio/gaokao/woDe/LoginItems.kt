/*
 * Holds one small composable that draws fixed hint text for the login form.
 */
package cn.seltalio.gaokao.woDe

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * The text spans the full width. trimIndent leaves this single-line string unchanged.
 */
@Composable
internal fun renderHintText() {
    // Placeholder for the phone number field, drawn in grey so it reads as a hint rather than
    // input.
    Text(
        text = "请输入您的手机号".trimIndent(),
        modifier = Modifier.fillMaxWidth(),
        color = Color(0xFF9F9FA9),
        fontSize = 17.sp
    )
}
