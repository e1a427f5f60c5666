/*
 * Maps a lazy-list index to a key by applying key to items[i]. An index outside items throws.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

import cn.seltalio.gaokao.network.models.JobItemData

/**
 * 按下标取出 item 并计算其 key
 */
class RightSideContentItems2(
    private val key: (List<JobItemData>) -> Any,
    private val items: List<List<JobItemData>>
) : (Int) -> Any {
    override fun invoke(i: Int): Any {
        return key(items[i])
    }
}
