/*
 * Supplies an item-key function that ignores its argument and always returns null.
 */
package cn.seltalio.gaokao.chaZhuanYe

object ZhuanYeDefaultItemKey : (Any?) -> Any? {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
