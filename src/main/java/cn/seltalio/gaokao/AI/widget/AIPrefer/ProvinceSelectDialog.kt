package cn.seltalio.gaokao.AI.widget.AIPrefer

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import z0.t_2

// 关闭按钮
@Composable
private fun provinceCloseButton() = Icon(
    imageVector = Icons.Default.Close,
    contentDescription = "关闭",
    modifier = Modifier.Companion.size(24.dp),
    tint = t_2.c
)
