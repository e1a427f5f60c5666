/*
 * Maps a lazy-list index to a content type by applying contentType to items[i]. The result may be
 * null, and an out-of-range index throws.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

import cn.seltalio.gaokao.network.models.JobItemData

/**
 * 按下标取出 item 并计算其 contentType
 */
class RightSideContentItems3(
    private val contentType: (List<JobItemData>) -> Any?,
    private val items: List<List<JobItemData>>
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        return contentType(items[i])
    }
}
