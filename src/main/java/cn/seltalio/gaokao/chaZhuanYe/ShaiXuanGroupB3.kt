/*
 * Adapts a per-name span function to indexes by passing the scope and items[index] to span.
 */
package cn.seltalio.gaokao.chaZhuanYe

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class ShaiXuanGroupB3(
    private val span: Function2<LazyGridItemSpanScope, String, GridItemSpan>,
    private val items: List<String>
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    /**
     * An index outside items throws IndexOutOfBoundsException before span is called.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan =
        span.invoke(scope, items[index])
}
