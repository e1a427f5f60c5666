/*
 * Index-based span lookup that fetches items[index] and forwards it to the item-based span
 * function, with the caller's LazyGridItemSpanScope as receiver.
 */
package cn.seltalio.gaokao.School_detals

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

    class SchoolMsgItemsB3(
        private val span: LazyGridItemSpanScope.(Any?) -> GridItemSpan,
        private val items: List<*>
    ): (LazyGridItemSpanScope, Int) -> GridItemSpan {
        override fun invoke(p1: LazyGridItemSpanScope, p2: Int): GridItemSpan = span.invoke(p1, items[p2])
    }
