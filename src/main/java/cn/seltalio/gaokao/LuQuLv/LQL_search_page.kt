package cn.seltalio.gaokao.LuQuLv

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** 清除图标 */
@Composable
fun clearButton() {
    // Only the icon is drawn; the caller attaches the click handler.
    Icon(J3.c_2.z(), "清除", tint = Color.c)
}
