/*
 * Returns null for every item and ignores its argument.
 */
package cn.seltalio.gaokao.chaZhuanYe

object ShaiXuanNullKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
