/*
 * Turns a per-item span function into one taking an index, with the scope argument passed straight
 * through.
 */
package cn.seltalio.gaokao.moNiTianBao

import E.b_2
import E.k

class ItemSpanAt(
    private val span: (k, Any?) -> b_2,
    private val items: List<Any?>
) : (k, Int) -> b_2 {
    override fun invoke(
        scope: k,
        index: Int
    ): b_2 = span(scope, items[index])
}
