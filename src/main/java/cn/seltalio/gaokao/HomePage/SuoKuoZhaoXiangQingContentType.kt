/*
 * Adapts a content-type function that takes an item into one that takes an index into items.
 */
package cn.seltalio.gaokao.HomePage

import cn.seltalio.gaokao.network.models.schoolScaleList

class SuoKuoZhaoXiangQingContentType(
    private val contentType: Function1<Any, Any?>,
    private val items: List<schoolScaleList>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
