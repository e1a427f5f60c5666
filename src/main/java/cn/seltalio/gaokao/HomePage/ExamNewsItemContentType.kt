/*
 * Returns null for every index, still reading items there, so an out-of-range index throws.
 */
package cn.seltalio.gaokao.HomePage

class ExamNewsItemContentType(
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
