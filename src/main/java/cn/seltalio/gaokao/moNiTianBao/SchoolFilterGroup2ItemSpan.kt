/*
 * Looks up items[index] and returns the span function's result for the given scope and item.
 */
package cn.seltalio.gaokao.moNiTianBao

import E.b_2
import E.k
import F5.e_2

// 按索引取出网格项，再交给 span 函数
class SchoolFilterGroup2ItemSpan(
    private val span: e_2<k, String, b_2>,
    private val items: List<String>
) : e_2<k, Int, b_2> {
    override fun invoke(scope: k, index: Int): b_2 {
        return span(scope, items[index])
    }
}
