/*
 * Adapts a span function over strings to one over indices, looking each item up in items and
 * forwarding the scope untouched.
 */
package cn.seltalio.gaokao.chaZhuanYe

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// 网格 items：按下标取出条目后计算跨度
class ItemsSpanAdapterB(private val span: Function2<LazyGridItemSpanScope, String, GridItemSpan>, private val items: List<String>) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(p1: LazyGridItemSpanScope, p2: Int) = span(p1, items[p2])
}
