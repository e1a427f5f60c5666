/*
 * Holds stateless Compose pieces for the admission-analysis page: two text labels declared on
 * RowScope, a black back-arrow icon, and an empty composable that ignores its Boolean argument.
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
 * LuQuFenXiPage相关的Composable组件
 * 包含录取分析页面使用的按钮、图标等UI组件
 */
object LuQuFenXiPageComposables {

    /**
     * 空内容实现
     */
    @Composable
    fun emptyContent(state: Boolean) {
    }

    /**
     * 前往院校详情按钮的内容
     */
    @Composable
    fun RowScope.schoolDetailButton() {
        // Declared on RowScope, so it can only be called from a Row-scoped slot such as a button's
        // content.
        Text("前往院校详情", fontSize = 14.sp, fontWeight = FontWeight.Medium)
    }

    /**
     * 录取分析结果的下一步操作按钮
     */
    @Composable
    fun RowScope.viewMajorListButton() {
        // Uses the same 14sp medium styling as the school-detail label, so both buttons look
        // alike.
        Text("查看可填专业列表", fontSize = 14.sp, fontWeight = FontWeight.Medium)
    }

    /**
     * 返回按钮图标
     */
    @Composable
    fun backButton() {
        // The AutoMirrored arrow flips in right-to-left layouts, and accessibility services read
        // the content description.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回", tint = Color.Black)
    }
}
