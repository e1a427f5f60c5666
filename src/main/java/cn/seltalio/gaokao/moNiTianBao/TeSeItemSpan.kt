/*
 * Adapts a span function that takes an item into the index-based form a lazy grid expects, passing
 * the grid's span scope through.
 */
package cn.seltalio.gaokao.moNiTianBao

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class TeSeItemSpan(
	private val span: LazyGridItemSpanScope.(Any) -> GridItemSpan,
	private val items: List<Any>,
) : LazyGridItemSpanScope.(Int) -> GridItemSpan {

	override fun invoke(scope : LazyGridItemSpanScope ,p1: Int): GridItemSpan {
		return span.invoke(scope, items[p1])
	}
}
