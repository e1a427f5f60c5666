/*
 * Adapts a key function that takes an item into one that takes an index; an out-of-range index
 * throws.
 */
package cn.seltalio.gaokao.HomePage

import cn.seltalio.gaokao.network.models.schoolScaleList

class SuoKuoZhaoXiangQingKeyFunction(
    private val key: Function1<Any, Any?>,
    private val items: List<schoolScaleList>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}
