/*
 * Returns null for every index, after still reading items there, so a bad index throws.
 */
package cn.seltalio.gaokao.HomePage

class GaokaoNewsItemContentType(
    private val items: List<*>,
) : (Any?) -> Any? {

    override fun invoke(arg1: Any?): Any? {
        return invoke((arg1 as Number).toInt())
    }

    fun invoke(int: Int): Any? {
        items[int]
        return null
    }

}
