/*
 * Turns an element-based span function into an index-based one. Each call looks up items[index]
 * and passes it, with the same LazyGridItemSpanScope, to span, then returns that GridItemSpan
 * unchanged.
 */
package cn.seltalio.gaokao.School_detals

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.GridItemSpan

internal class SchoolMsgSpan(private val span: Function2<LazyGridItemSpanScope, Any, GridItemSpan>, private val items: List<Any>) :
    Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override operator fun invoke(p1: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return span.invoke(p1, items[index]);
    }
}
