/*
 * A function object that returns a null key for every item.
 */
package cn.seltalio.gaokao.HomePage

internal object DefaultItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
