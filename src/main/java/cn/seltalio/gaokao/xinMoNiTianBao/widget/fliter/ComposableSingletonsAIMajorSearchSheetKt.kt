package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * 专业搜索弹框 - 单例 Composable 函数
 */

internal object `ComposableSingletons$AIMajorSearchSheetKt` {
    /** 搜索框占位提示 */
    internal val `lambda$616386965`: @Composable () -> Unit = {
        Text(
            text = "请输入专业名称...",
            color = Color(0xFF999999),
            fontSize = 14.sp
        )
    }
}
