/*
 * Maps an index to whatever key returns for items[index].
 */
package cn.seltalio.gaokao.chaZhuanYe

class ShaiXuanGroupB2(
    private val key: Function1<String, Any>,
    private val items: List<String>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any =
        key.invoke(items[index])
}
