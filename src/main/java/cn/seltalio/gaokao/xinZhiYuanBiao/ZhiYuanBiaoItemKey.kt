/*
 * Turns a key function over index and record into a lookup by index alone, reading the record from
 * items.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao

import cn.seltalio.gaokao.network.models.AspirationList2026Response

class ZhiYuanBiaoItemKey(private val key: (Int, AspirationList2026Response) -> Any, private val items: List<AspirationList2026Response>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
