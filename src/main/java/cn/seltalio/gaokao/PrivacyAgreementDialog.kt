/*
 * Shows the first-launch agreement dialog, which closes only through its two buttons; the caller
 * decides what happens on each choice through onAccept and onDecline.
 */
package cn.seltalio.gaokao

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties

/**
 * 首次启动的用户协议与隐私政策弹窗；不能点外部关闭，只能同意或不同意
 */
@Composable
fun PrivacyAgreementDialog(onAccept: () -> Unit, onDecline: () -> Unit) {
    // The dialog keeps no visibility state of its own: onDismissRequest does nothing and both
    // dismiss flags are false, so the caller must stop composing it from inside onAccept or
    // onDecline.
    AlertDialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        title = { Text(text = "用户协议与隐私政策") },
        text = {
            Column {
                // The app name comes from BuildConfig, so it follows the build's configured value.
                Text(
                    text = "欢迎使用${BuildConfig.APP_NAME}！我们依据《用户协议》和《隐私政策》处理您的个人信息，" +
                        "用于登录、成绩与志愿填报等服务。请您阅读并同意后开始使用。",
                    fontSize = 14.sp
                )
            }
        },
        confirmButton = {
            TextButton(onClick = onAccept) { Text(text = "同意", color = Color(0xFF2F6BFF)) }
        },
        dismissButton = {
            TextButton(onClick = onDecline) { Text(text = "不同意", color = Color(0xFF666666)) }
        }
    )
}
