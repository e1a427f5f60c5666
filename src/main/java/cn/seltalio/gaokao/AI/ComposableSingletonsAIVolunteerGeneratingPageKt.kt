/*
 * One composable passing "关闭" and z0.z_2.d(0xFF999999) to z0_2.b.
 */
package cn.seltalio.gaokao.AI

import androidx.compose.runtime.Composable
import b0.z0_2

/**
 * 渲染顶部关闭图标。
 */
@Composable
fun renderCloseButton() {
    z0_2.b(
        J3.c_2.z(),
        "关闭",
        s0.o_2.a,
        z0.z_2.d(0xFF999999)
    )
}
