/*
 * Turns an index into a key by calling key with that index and the entry items holds there.
 */
package cn.seltalio.gaokao.HomePage

class FeatureSchoolItemKey(
    private val key: (Any?, Any?) -> Any?,
    private val items: List<*>,
) : (Any?) -> Any? {

    override fun invoke(arg1: Any?): Any? {
        return invoke((arg1 as Number).toInt())
    }

    fun invoke(int: Int): Any? {
        return key.invoke(int, items[int])
    }
}
