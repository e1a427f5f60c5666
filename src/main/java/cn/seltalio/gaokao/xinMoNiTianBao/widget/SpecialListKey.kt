/*
 * Exposes a per-item key lambda as a function of list index. It casts the argument to Number and
 * truncates it with toInt.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget

import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialItem

class SpecialListKey(val key:(MatchingSchoolSpecialItem)->Any?,val items: List<MatchingSchoolSpecialItem>): (Any?) -> Any?{
    fun invoke(i: Int): Any? = key.invoke(items[i])
    override fun invoke(p1: Any?): Any? = invoke((p1 as Number).toInt())

}
