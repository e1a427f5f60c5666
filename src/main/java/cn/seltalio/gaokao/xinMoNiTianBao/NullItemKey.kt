/*
 * A key function that yields null for every item given.
 */
package cn.seltalio.gaokao.xinMoNiTianBao

object NullItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?) = null
}
