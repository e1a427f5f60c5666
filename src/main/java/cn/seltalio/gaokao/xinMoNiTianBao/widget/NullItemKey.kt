/*
 * A key function that returns null for every item it is given.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget

internal object NullItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Nothing? = null
}
