/*
 * One composable that passes J3.c_2.z(), the label "关闭", N0_2.l(24, o_2.a) and z0.t_2.c to z0_2.b.
 */
package cn.seltalio.gaokao.AI

import androidx.compose.runtime.Composable
import B.N0_2
import b0.z0_2
import s0.o_2

/**
 * AI偏好页的关闭图标。
 */
@Composable
fun renderAIPreferContent() {
    z0_2.b(
        J3.c_2.z(),
        "关闭",
        N0_2.l(
            24,
            o_2.a
        ),
        z0.t_2.c
    )
}
