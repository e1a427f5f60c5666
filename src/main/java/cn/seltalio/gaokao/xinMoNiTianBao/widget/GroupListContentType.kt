/*
 * Adapts a per-item content-type lambda so it can be called with a list index. Any Number is
 * truncated with toInt, so 2L reads items[2].
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget

import cn.seltalio.gaokao.network.models.OtherGroupItem

class GroupListContentType(val contentType: (OtherGroupItem) -> Any?, val items: List<OtherGroupItem>) :
    (Any?) -> Any? {
    fun invoke(i: Int): Any? = contentType.invoke(items[i])
    override fun invoke(p1: Any?): Any? = invoke((p1 as Number).toInt())
}
