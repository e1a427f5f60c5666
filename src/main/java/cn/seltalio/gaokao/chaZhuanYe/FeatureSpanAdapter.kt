package cn.seltalio.gaokao.chaZhuanYe

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Maps a grid index to the span of the item at that index.
class FeatureSpanAdapter(
    private val span: LazyGridItemSpanScope.(String) -> GridItemSpan,
    private val items: List<String>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * Lets a span lambda written per item be passed where the grid expects a span per index.
     */
    override operator fun invoke(
        p1: LazyGridItemSpanScope,
        p2: Int
    ): GridItemSpan {
        // The receiver scope is passed through unchanged, so the span lambda can read the grid's
        // line and column counts.
        return span(p1, items[p2])
    }
}
