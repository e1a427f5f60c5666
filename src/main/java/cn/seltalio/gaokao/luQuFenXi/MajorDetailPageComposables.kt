/*
 * Provides stateless Compose pieces for a major detail page: one RowScope text label, a black
 * back-arrow icon, and an empty composable whose Boolean parameter is unused.
 */
package cn.seltalio.gaokao.luQuFenXi

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

/**
 * MajorDetailPage页面中的Composable函数
 * 包含可复用的UI组件
 */
object MajorDetailPageComposables {

    /**
     * 空内容实现
     */
    @Composable
    fun emptyContent(state: Boolean) {
    }

    /**
     * 前往专业详情按钮的内容
     */
    @Composable
    fun RowScope.majorDetailButton() {
        // Matches the 14sp medium styling of the labels in LuQuFenXiPageComposables.
        Text("前往专业详情", fontSize = 14.sp, fontWeight = FontWeight.Medium)
    }

    /**
     * 返回按钮图标
     */
    @Composable
    fun backButton() {
        // Identical to the back icon in LuQuFenXiPageComposables, so the two pages show the same
        // arrow.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回", tint = Color.Black)
    }
}
