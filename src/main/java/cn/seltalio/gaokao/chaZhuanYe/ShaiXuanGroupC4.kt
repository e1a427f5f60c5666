/*
 * Maps an index to whatever contentType returns for items[index].
 */
package cn.seltalio.gaokao.chaZhuanYe

class ShaiXuanGroupC4(
    private val contentType: Function1<String, Any>,
    private val items: List<String>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any =
        contentType.invoke(items[index])
}
