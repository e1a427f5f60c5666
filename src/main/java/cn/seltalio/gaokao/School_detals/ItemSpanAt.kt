/*
 * Adapts a span function written per item into the per-index form that a lazy grid span callback
 * takes. The grid scope is passed through unchanged and index i becomes items[i]. An index outside
 * the list throws IndexOutOfBoundsException.
 */
package cn.seltalio.gaokao.School_detals

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * 工具类 ItemSpanAt。
 * 在 invoke 中通过索引从列表取值再用于计算结果。
 */
class ItemSpanAt(private val spanFun: (LazyGridItemSpanScope, Any?) -> GridItemSpan, private val items: List<Any?>) :
    (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return spanFun.invoke(scope, items[index])
    }
}
