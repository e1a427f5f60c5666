package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * 院校搜索弹框 - 单例 Composable 函数
 */

internal object `ComposableSingletons$AISchoolSearchSheetKt` {
    /** 搜索框占位提示 */
    internal val `lambda$_1728828289`: @Composable () -> Unit = {
        Text(
            text = "请输入院校名称...",
            color = Color(0xFF999999),
            fontSize = 14.sp
        )
    }
}
