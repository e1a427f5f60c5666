/*
 * An index outside items throws IndexOutOfBoundsException before the key function is ever called.
 */
package cn.seltalio.gaokao.xinMoNiTianBao

import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialFirstItem

// 将按元素取 key 的函数转换为按下标取 key
class SpecialItemKeyAt(
    private val key: (MatchingSchoolSpecialFirstItem) -> Any,
    private val items: List<MatchingSchoolSpecialFirstItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
