/*
 * Maps an index to a key by applying key to items[i]. An out-of-range index throws.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

/**
 * 按下标取出 item 并计算其 key
 */
class SelectedCareersItems2(
    private val key: (String) -> Any,
    private val items: List<String>
) : (Int) -> Any {
    override fun invoke(i: Int): Any {
        return key(items[i])
    }
}
