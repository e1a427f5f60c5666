/*
 * Two composables that differ only in the number passed to N0_2.h, 80 versus 8. Neither one reads
 * its item parameter.
 */
package cn.seltalio.gaokao.AI

import androidx.compose.runtime.Composable
import B.N0_2
import s0.o_2

/**
 * 渲染志愿结果页的大间距占位。
 */
@Composable
fun renderLargeSpacerItem(item: D.c_2) {
    B.c_2.i(
        N0_2.h(
            80,
            o_2.a
        )
    )
}

/**
 * 渲染志愿结果页的小间距占位。
 */
@Composable
fun renderSmallSpacerItem(item: D.c_2) {
    B.c_2.i(
        N0_2.h(
            8,
            o_2.a
        )
    )
}
