package cn.seltalio.gaokao.moNiTianBao

import E.b_2
import E.k
import F5.e_2

// Maps a grid index to the span of the item at that index.
class SchoolFilterItems64Span(private val span: e_2<Any?, Any?, Any?>, private val items: List<Any?>) : e_2<Any?, Any?, Any> {
    /**
     * Unboxes the index, then rewraps the Long span in b_2 for the untyped caller.
     */
    override fun invoke(scope: Any?, index: Any?): Any { return b_2(invokeSpan(scope as k, (index as Number).toInt())) }

    fun invokeSpan(scope: k, index: Int): Long {
        // The span lambda must return a b_2, or the cast throws; its field a is the raw Long.
        return (span.invoke(scope, items[index]) as b_2).a
    }
}
