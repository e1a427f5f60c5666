/*
 * Supplies a gray clear icon with a content description for screen readers and no click handling
 * of its own.
 */
package cn.seltalio.gaokao.LuQuLv

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** 清除图标 */
@Composable
fun clearButton() {
    Icon(Icons.Filled.Clear, "清除", tint = Color.Gray)
}
