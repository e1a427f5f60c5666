/*
 * Maps an index to items[index] and returns key's result for it.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

class HotSpecialItemKeyMapper(
    private val key: (Any?) -> Any?,
    private val items: List<*>
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = key.invoke(items[(p1 as Number).toInt()])
}
