/*
 * Holds preset Compose content lambdas for a rename dialog: two RowScope labels for the save and
 * cancel buttons, a bold title and an input placeholder, each a single styled Text that callers
 * pass in as slot content.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * 志愿表重命名对话框中复用的 Composable 内容。
 */
val saveButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = "保存",
        color = Color(0xFFFF3830),
        fontSize = 15.sp,
    )
}

/**
 * The RowScope receiver lets this lambda fill a button's row-shaped content slot directly.
 */
val cancelButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = "取消",
        color = Color(0xFF666666),
        fontSize = 15.sp,
    )
}

val renameDialogTitle: @Composable () -> Unit = {
    Text(
        text = "重命名志愿表",
        color = Color.Black,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
    )
}

val nameInputPlaceholder: @Composable () -> Unit = {
    Text(
        text = "请输入志愿表名称",
    )
}
