/*
 * Turns a per-string span function into one that takes an index. This is the shape a lazy grid's
 * span callback uses.
 */
package cn.seltalio.gaokao.School_detals

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class SchoolLeixingSpanItems(
private val span: Function2<LazyGridItemSpanScope, String, GridItemSpan>,
        private val items: List<String>
        ) : Function2<LazyGridItemSpanScope, Int, GridItemSpan>
{
    /**
     * The scope is passed through unchanged. An index outside items throws
     * IndexOutOfBoundsException.
     */
    override operator fun invoke(p1: LazyGridItemSpanScope, p2: Int) = span(p1, items[p2])
}
