/*
 * Lets a per-item span function serve an index-based grid: the index picks the string from items,
 * and the span scope is passed on unchanged.
 */
package cn.seltalio.gaokao.chaZhuanYe

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// 特色网格：按下标取出条目后计算跨度
class ItemsSpanAdapterA(private val span: Function2<LazyGridItemSpanScope, String, GridItemSpan>, private val items: List<String>) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(p1: LazyGridItemSpanScope, p2: Int) = span(p1, items[p2])
}
