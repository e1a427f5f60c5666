/*
 * Gives each row a content type; every row gets null, so all rows share one type.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao

import cn.seltalio.gaokao.network.models.AspirationList2026Response

class ZhiYuanBiaoItemContentType(private val items: List<AspirationList2026Response>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Out-of-range indices throw here.
        items[index]
        return null
    }
}
