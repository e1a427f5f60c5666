/*
 * Key function that ignores its argument and always returns null.
 */
package cn.seltalio.gaokao.chaZhuanYe

object BenKeNestedItemsDefaultKey : (Any?) -> Nothing? {

    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
