package cn.seltalio.gaokao.chaZhuanYe

/**
 * Adapts a per-item span function to a per-index one by looking up items[index].
 */
class ShaiXuanSpanWrapper(
    private val span: (E.k, Any?) -> E.b_2,
    private val items: List<*>
) : (E.k, Int) -> E.b_2 {
    override fun invoke(scope: E.k, index: Int): E.b_2 {
        return span.invoke(scope, items[index])
    }
}
