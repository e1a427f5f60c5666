package cn.seltalio.gaokao.chaZhuanYe

/**
 * Maps a position to the span of the item at that position.
 */
class ShaiXuanGroupC3(
    private val span: F5.e_2<E.k, String, E.b_2>,
    private val items: List<String>
) : F5.e_2<E.k, Int, E.b_2> {
    override fun invoke(scope: E.k, index: Int): E.b_2 =
        span.invoke(scope, items[index])
}
