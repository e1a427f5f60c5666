/*
 * Two composables. One ignores its visible flag and emits nothing, and the other passes the label
 * "返回" to z0_2.b.
 */
package cn.seltalio.gaokao.AI

import androidx.compose.runtime.Composable
import b0.z0_2

/**
 * 报告详情页的空内容，不渲染任何界面。
 */
@Composable
fun renderReportDetailBar(visible: Boolean) {
    // 不渲染任何内容。
}

/**
 * 报告详情页的返回图标。
 */
@Composable
fun renderBackButton() {
    z0_2.b(
        k3.g_2.r(),
        "返回",
        s0.o_2.a,
        z0.t_2.b
    )
}
