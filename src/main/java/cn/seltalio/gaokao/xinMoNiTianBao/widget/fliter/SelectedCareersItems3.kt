/*
 * Maps an index to a content type through contentType(items[i]). The result may be null.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

/**
 * 按下标取出 item 并计算其 contentType
 */
class SelectedCareersItems3(
    private val contentType: (String) -> Any?,
    private val items: List<String>
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        return contentType(items[i])
    }
}
