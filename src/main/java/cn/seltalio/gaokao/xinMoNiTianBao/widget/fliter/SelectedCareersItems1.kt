package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

/**
 * items 默认的 contentType：始终为 null
 */
object SelectedCareersItems1 : (Any?) -> Nothing? {
    /**
     * Null for every item gives all items one content type.
     */
    override fun invoke(p1: Any?): Nothing? = null
}
