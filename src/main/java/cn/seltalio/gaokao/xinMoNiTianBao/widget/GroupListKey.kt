/*
 * Turns a per-item key lambda into a function of list index. A null or non-numeric argument fails
 * the Number cast.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget

import cn.seltalio.gaokao.network.models.OtherGroupItem

class GroupListKey(val key: (OtherGroupItem) -> Any?, val items: List<OtherGroupItem>) :
    (Any?) -> Any? {
    fun invoke(i: Int): Any? = key.invoke(items[i])
    override fun invoke(p1: Any?): Any? = invoke((p1 as Number).toInt())
}
