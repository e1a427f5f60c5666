package cn.seltalio.gaokao.School_detals

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope as k
import androidx.compose.foundation.lazy.grid.GridItemSpan as b_2

internal class SchoolMsgTeSeSpan(private val span: Function2<k, Any, b_2>, private val items: List<Any>) :
    Function2<k, Int, b_2> {
    /**
     * Looks up items[index] and passes it with the scope to the caller's span function.
     */
    override operator fun invoke(p1: k, index: Int): b_2 {
        return span.invoke(p1, items[index]);
    }
}
