/*
 * Maps a list index to the key of that item.
 */
package cn.seltalio.gaokao.chaZhuanYe

class ZhuanYeItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<*>
) : (Any?) -> Any? {
    /**
     * A non-Number argument throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = invoke((p1 as Number).toInt())
    fun invoke(index: Int): Any? = key.invoke(items[index])
}
