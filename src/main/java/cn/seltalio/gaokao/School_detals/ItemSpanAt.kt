package cn.seltalio.gaokao.School_detals

/**
 * 工具类 ItemSpanAt。
 * 在 invoke 中通过索引从列表取值再用于计算结果。
 */
class ItemSpanAt(private val spanFun: (E.k, Any?) -> E.b_2, private val items: List<Any?>) :
    (E.k, Int) -> E.b_2 {
    /**
     * Passes the scope and the item at index to spanFun. Index must be within items.
     */
    override fun invoke(scope: E.k, index: Int): E.b_2 {
        return spanFun.invoke(scope, items[index])
    }
}
