/*
 * Key function returning null for every item, whatever its value.
 */
package cn.seltalio.gaokao.chaZhuanYe

object BenKeItemsDefaultKey : (Any?) -> Nothing? {

    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
